/*
 * Holds the bills screen's list and progress bar as typed fields, and inflates the bill fragment
 * layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alsabex.selfcare.tw.R;

/**
 * The bills screen: its list and progress bar.
 */
public abstract class IntlBillBinding extends ViewDataBinding {
    public final RecyclerView billsList;
    public final ProgressBar progressBar;

    protected IntlBillBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView billsList, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.billsList = billsList;
        this.progressBar = progressBar;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view stands alone. The root's layout_
     * attributes get no parent params until the caller adds the view somewhere.
     */
    public static IntlBillBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.intl_layout_bill_fragment, null, false, null);
    }
}
