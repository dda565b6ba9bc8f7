/*
 * Maps the 32 id-mapped views of the inflated card order form onto SphereCardOrderBinding, with a
 * FrameLayout as root. The views are a title and other text views, six EditText inputs and their
 * five TextInputLayout wrappers, two SelectorErrorView and three SpinnerErrorView widgets, five
 * SphereAddressBlock views, two check boxes, a SwitchCompat, the submit button and the
 * loading_error view. The public constructor walks the tree once through mapBindings. The private
 * constructor then casts every slot into the superclass in order, registers the binding on the
 * root and schedules a rebind. Nothing is bound by expression, so later rebinds only clear
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import app.databinding.SphereCardOrderBinding;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView;
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock;
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Builds fragment_sphere_card_order_v2 for DataBinderMapperImpl and maps its views by id onto
 * SphereCardOrderBinding.
 */
public class FragmentSphereCardOrderV2Binding extends SphereCardOrderBinding {
    /**
     * Gives each view id its index in the mapped array; index 0 is the root, so the ids take
     * indexes 1 to 32.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.card_selector, 2);
        sparseIntArray.put(R.id.name_edit_text_layout, 3);
        sparseIntArray.put(R.id.name_edit_text, 4);
        sparseIntArray.put(R.id.full_name_edit_text_layout, 5);
        sparseIntArray.put(R.id.first_name_input, 6);
        sparseIntArray.put(R.id.last_name_input, 7);
        sparseIntArray.put(R.id.nric_edit_text_layout, 8);
        sparseIntArray.put(R.id.id_number_input, 9);
        sparseIntArray.put(R.id.dob_edit_text_layout, 10);
        sparseIntArray.put(R.id.input_field, 11);
        sparseIntArray.put(R.id.email_edit_text_layout, 12);
        sparseIntArray.put(R.id.email_input, 13);
        sparseIntArray.put(R.id.sp_gender, 14);
        // sp_gender at 14 and gender_spinner at 15 are both cast to SpinnerErrorView, as is
        // nationality_spinner at 16.
        sparseIntArray.put(R.id.gender_spinner, 15);
        sparseIntArray.put(R.id.nationality_spinner, 16);
        sparseIntArray.put(R.id.residential_address_text, 17);
        // residential_address_card is cast to SphereAddressBlock together with slots 19 to 22,
        // making five address blocks in all.
        sparseIntArray.put(R.id.residential_address_card, 18);
        sparseIntArray.put(R.id.home_address_list, 19);
        sparseIntArray.put(R.id.delivery_address_list, 20);
        sparseIntArray.put(R.id.address_block, 21);
        sparseIntArray.put(R.id.address_summary_block, 22);
        sparseIntArray.put(R.id.create_address, 23);
        sparseIntArray.put(R.id.edit_address, 24);
        sparseIntArray.put(R.id.delivery_reason_selector, 25);
        sparseIntArray.put(R.id.delivery_reason_disclaimer, 26);
        sparseIntArray.put(R.id.order_disclaimer, 27);
        sparseIntArray.put(R.id.check_box, 28);
        sparseIntArray.put(R.id.conformation_check_box, 29);
        sparseIntArray.put(R.id.term_switch, 30);
        sparseIntArray.put(R.id.submit_button, 31);
        // loading_error is the last slot and is passed as a plain View.
        sparseIntArray.put(R.id.loading_error, 32);
    }

    public FragmentSphereCardOrderV2Binding(DataBindingComponent bindingComponent, View view) {
        // 33 slots: 32 mapped ids plus the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 33, null, viewIdMap));
    }

    private FragmentSphereCardOrderV2Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments must follow SphereCardOrderBinding's parameter order. Slot 11,
        // input_field, sits after dob_edit_text_layout and is cast to EditText. A widget of
        // another type under any id throws ClassCastException, and an id missing from the layout
        // passes null. When adding a view, the put above, the array size and this argument list
        // must all change together.
        super(bindingComponent, view, 0, (TextView) bindings[1], (SelectorErrorView) bindings[2],
                (TextInputLayout) bindings[3], (EditText) bindings[4], (TextInputLayout) bindings[5],
                (EditText) bindings[6], (EditText) bindings[7], (TextInputLayout) bindings[8],
                (EditText) bindings[9], (TextInputLayout) bindings[10], (EditText) bindings[11],
                (TextInputLayout) bindings[12], (EditText) bindings[13],
                (SpinnerErrorView) bindings[14], (SpinnerErrorView) bindings[15],
                (SpinnerErrorView) bindings[16], (TextView) bindings[17],
                (SphereAddressBlock) bindings[18], (SphereAddressBlock) bindings[19],
                (SphereAddressBlock) bindings[20], (SphereAddressBlock) bindings[21],
                (SphereAddressBlock) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
                (SelectorErrorView) bindings[25], (TextView) bindings[26], (TextView) bindings[27],
                (CheckBox) bindings[28], (CheckBox) bindings[29], (SwitchCompat) bindings[30],
                (Button) bindings[31], (View) bindings[32]);
        // invalidateAll below overwrites this with 1.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, because the class has no variables.
        return true;
    }

    /**
     * Nothing is bound by expression, so a rebind only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; it schedules executeBindings and does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }
}
