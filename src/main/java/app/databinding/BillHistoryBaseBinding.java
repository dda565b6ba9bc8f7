/*
 * Abstract data binding for the bill history list. inflate builds it from layout_bill_history_list
 * through ViewDataBinding.inflateInternal, and the constructor keeps the list, the layout that
 * holds it and the progress bar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alsabex.selfcare.tw.R;

/**
 * Bill history list, its progress bar and the layout holding them (layout_bill_history_list, layout_bill_history).
 */
public abstract class BillHistoryBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;

    /**
     * The toolbar argument is accepted but not stored, so this binding exposes no toolbar.
     */
    protected BillHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout rootLayout, ProgressBar progressBar, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    /**
     * No binding component is passed; the generic result comes back as this type, so the layout's
     * binding must be a subclass of it.
     */
    public static BillHistoryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_bill_history_list, root, attachToRoot, null);
    }
}
