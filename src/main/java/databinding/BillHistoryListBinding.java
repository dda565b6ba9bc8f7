package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BillHistoryBinding;

/**
 * The name DataBinderMapperImpl builds layout_bill_history_list under; BillHistoryBinding does the work.
 */
public class BillHistoryListBinding extends BillHistoryBinding {
    public BillHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
