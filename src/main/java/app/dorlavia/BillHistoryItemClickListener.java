/*
 * Handles a tap on a bill-history row. It stores the bill as the view model's selectedBill,
 * computes the unpaid amount as total minus paid, and posts the formatted amount only when it is
 * positive.
 */
package app.dorlavia;

import android.view.View;
import android.widget.AdapterView;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;

import java.util.List;

import app.dashboard5.PriceFormatter;

public final class BillHistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final DorlaViaDialogFragment fragment;
    public final List billHistory;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ErrorSinkViewModel viewModel = fragment.getDorlaViaViewModel();
        // position indexes billHistory directly, so the list must match the adapter's row order.
        BillHistoryModel item = (BillHistoryModel) billHistory.get(position);
        viewModel.selectedBill.setValue(item);
        PriceModel paidPrice = item.getPaidPrice();
        PriceModel totalPrice = item.getTotalPrice();
        // Example: total 50.00 and paid 20.00 give 30.0, which is posted; a fully paid bill gives
        // 0.0 and is not posted.
        double unpaidAmount = viewModel.parseAmount(totalPrice) - viewModel.parseAmount(paidPrice);
        // Falls back to "$" / "SGD" when the bill has no paid price
        PriceModel unpaidPrice = new PriceModel(paidPrice != null ? paidPrice.getCurrencySymbol() : "$", unpaidAmount,
                paidPrice != null ? paidPrice.getCurrencyCode() : "SGD",
                totalPrice != null ? totalPrice.getTaxAmount() : 0.0);
        // Zero or negative amounts leave unpaidPriceText at its previous value.
        if (unpaidAmount > 0.0) {
            viewModel.unpaidPriceText.postValue(PriceFormatter.format(unpaidPrice, true));
        }
    }

    public BillHistoryItemClickListener(DorlaViaDialogFragment fragment, List billHistory) {
        this.fragment = fragment;
        this.billHistory = billHistory;
    }
}
