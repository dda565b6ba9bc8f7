/*
 * Gives typed access to the fifteen views of the subscription bill upload form: header, bill type
 * spinner, invoice date and amount fields with their titles and help texts, an info text, the
 * upload area, the footer and the submit button. The concrete subclass passes them to the
 * constructor in declaration order, and inflate creates the form from subscription_bill_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;

/**
 * The subscription bill upload form (subscription_bill_fragment): type, invoice date, amount,
 * bill upload area and submit button.
 */
public abstract class SubscriptionBillBinding extends ViewDataBinding {
    public final LinearLayout billContainer;
    public final TextView headerText;
    public final TextView typeTitle;
    /**
     * A plain Spinner, so the chosen bill type is found from its adapter through the selected
     * position.
     */
    public final Spinner spinner;
    public final TextView dateTitle;
    public final EditText invoiceDate;
    public final TextView dateHelp;
    public final TextView amountTitle;
    /**
     * amountPrefilled is a TextView and amountInput an EditText, so a shown amount and a typed
     * amount are two separate views; text set on one is not reflected in the other.
     */
    public final TextView amountPrefilled;
    public final EditText amountInput;
    public final TextView amountHelp;
    public final TextView infoText;
    /**
     * A FrameLayout, so the upload area shows whatever child views are added to it.
     */
    public final FrameLayout uploadLayout;
    public final TextView footerText;
    public final Button submitButton;

    protected SubscriptionBillBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout billContainer, TextView headerText, TextView typeTitle, Spinner spinner, TextView dateTitle, EditText invoiceDate, TextView dateHelp, TextView amountTitle, TextView amountPrefilled, EditText amountInput, TextView amountHelp, TextView infoText, FrameLayout uploadLayout, TextView footerText, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.billContainer = billContainer;
        this.headerText = headerText;
        this.typeTitle = typeTitle;
        this.spinner = spinner;
        this.dateTitle = dateTitle;
        this.invoiceDate = invoiceDate;
        this.dateHelp = dateHelp;
        this.amountTitle = amountTitle;
        this.amountPrefilled = amountPrefilled;
        this.amountInput = amountInput;
        this.amountHelp = amountHelp;
        this.infoText = infoText;
        this.uploadLayout = uploadLayout;
        this.footerText = footerText;
        this.submitButton = submitButton;
    }

    /**
     * Uses inflateInternal with no binding component; when attachToRoot is false, the form is
     * returned unattached and root is used only for layout parameters.
     */
    public static SubscriptionBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.subscription_bill_fragment, root, attachToRoot, null);
    }
}
