/*
 * Holds typed references to every input, selector, address block and control of the card order
 * form, so form code can reach them without view lookups. The concrete subclass passes all
 * thirty-two views to the constructor in declaration order, which forwards root and field count to
 * ViewDataBinding, and inflate creates the whole form from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView;
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock;
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the card order form (fragment_sphere_card_order_v2). FragmentSphereCardOrderV2Binding
 * fills them.
 */
public abstract class SphereCardOrderBinding extends ViewDataBinding {
    public final TextView title;
    public final SelectorErrorView cardSelector;
    /**
     * TextInputLayout is the Material wrapper that shows a hint and an error line for the EditText
     * it contains; the entered text itself is read from an EditText field.
     */
    public final TextInputLayout nameEditTextLayout;
    public final EditText nameEditText;
    /**
     * Two edit texts follow this layout rather than one, for separate first and last names.
     */
    public final TextInputLayout fullNameEditTextLayout;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final TextInputLayout nricEditTextLayout;
    public final EditText idNumberInput;
    public final TextInputLayout dobEditTextLayout;
    public final EditText inputField;
    public final TextInputLayout emailEditTextLayout;
    public final EditText emailInput;
    /**
     * spGender and genderSpinner are two distinct fields of the same type, each holding whatever
     * view the subclass passed for it.
     */
    public final SpinnerErrorView spGender;
    public final SpinnerErrorView genderSpinner;
    public final SpinnerErrorView nationalitySpinner;
    public final TextView residentialAddressText;
    /**
     * Six SphereAddressBlock fields follow, each a separate reference passed in by the subclass.
     */
    public final SphereAddressBlock residentialAddressCard;
    public final SphereAddressBlock homeAddressList;
    public final SphereAddressBlock deliveryAddressList;
    public final SphereAddressBlock addressBlock;
    public final SphereAddressBlock addressSummaryBlock;
    public final TextView createAddress;
    public final TextView editAddress;
    public final SelectorErrorView deliveryReasonSelector;
    public final TextView deliveryReasonDisclaimer;
    public final TextView orderDisclaimer;
    /**
     * checkBox, conformationCheckBox and termSwitch are all compound buttons, so their state is
     * read with isChecked on these fields.
     */
    public final CheckBox checkBox;
    public final CheckBox conformationCheckBox;
    public final SwitchCompat termSwitch;
    public final Button submitButton;
    /**
     * Typed only as View, so showing or hiding it works without a cast, but anything specific to
     * its real class needs one.
     */
    public final View loadingError;

    /**
     * Takes the thirty-two views in the same order as the field declarations; swapping two
     * arguments of the same type, such as the spinners or address blocks, would still compile and
     * bind the wrong view to a field.
     */
    protected SphereCardOrderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView title, SelectorErrorView cardSelector, TextInputLayout nameEditTextLayout,
            EditText nameEditText, TextInputLayout fullNameEditTextLayout, EditText firstNameInput,
            EditText lastNameInput, TextInputLayout nricEditTextLayout, EditText idNumberInput,
            TextInputLayout dobEditTextLayout, EditText inputField,
            TextInputLayout emailEditTextLayout, EditText emailInput, SpinnerErrorView spGender,
            SpinnerErrorView genderSpinner, SpinnerErrorView nationalitySpinner,
            TextView residentialAddressText, SphereAddressBlock residentialAddressCard,
            SphereAddressBlock homeAddressList, SphereAddressBlock deliveryAddressList,
            SphereAddressBlock addressBlock, SphereAddressBlock addressSummaryBlock,
            TextView createAddress, TextView editAddress, SelectorErrorView deliveryReasonSelector,
            TextView deliveryReasonDisclaimer, TextView orderDisclaimer, CheckBox checkBox,
            CheckBox conformationCheckBox, SwitchCompat termSwitch, Button submitButton,
            View loadingError) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.cardSelector = cardSelector;
        this.nameEditTextLayout = nameEditTextLayout;
        this.nameEditText = nameEditText;
        this.fullNameEditTextLayout = fullNameEditTextLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.nricEditTextLayout = nricEditTextLayout;
        this.idNumberInput = idNumberInput;
        this.dobEditTextLayout = dobEditTextLayout;
        this.inputField = inputField;
        this.emailEditTextLayout = emailEditTextLayout;
        this.emailInput = emailInput;
        this.spGender = spGender;
        this.genderSpinner = genderSpinner;
        this.nationalitySpinner = nationalitySpinner;
        this.residentialAddressText = residentialAddressText;
        this.residentialAddressCard = residentialAddressCard;
        this.homeAddressList = homeAddressList;
        this.deliveryAddressList = deliveryAddressList;
        this.addressBlock = addressBlock;
        this.addressSummaryBlock = addressSummaryBlock;
        this.createAddress = createAddress;
        this.editAddress = editAddress;
        this.deliveryReasonSelector = deliveryReasonSelector;
        this.deliveryReasonDisclaimer = deliveryReasonDisclaimer;
        this.orderDisclaimer = orderDisclaimer;
        this.checkBox = checkBox;
        this.conformationCheckBox = conformationCheckBox;
        this.termSwitch = termSwitch;
        this.submitButton = submitButton;
        this.loadingError = loadingError;
    }

    /**
     * DataBindingUtil.inflate returns the binding generated for fragment_sphere_card_order_v2,
     * cast to this type at the return; if that layout's binding is not a subclass of this class,
     * the cast throws ClassCastException.
     */
    public static SphereCardOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_card_order_v2, root, attachToRoot);
    }
}
