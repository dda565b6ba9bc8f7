/*
 * Selects a bill from the history list when a row is tapped, posting that row's bill id to the
 * view model.
 */
package bills.ui;

import android.view.View;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SelectBillItemClickListener implements View.OnClickListener {
    public final BillHistoryAdapter owner;
    public final int position;

    public SelectBillItemClickListener(BillHistoryAdapter billHistoryAdapter, int i) {
        owner = billHistoryAdapter;
        position = i;
    }

    @Override
    public final void onClick(android.view.View view) {
        BillHistoryAdapter billHistoryAdapter = owner;
        int i = position;
        Intrinsics.checkNotNullParameter(billHistoryAdapter, "this$0");
        BillsViewModel billsViewModel = billHistoryAdapter.billsViewModel;
        // The position is fixed when the listener is made; a null bill id leaves the selection
        // unchanged, but the view model must be non-null either way.
        String billId = billHistoryAdapter.billHistory.get(i).getBillId();
        Objects.requireNonNull(billsViewModel);
        if (billId != null) {
            billsViewModel.billId.setValue(billId);
        }
    }
}
