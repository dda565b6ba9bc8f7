/*
 * Handles a tap on one bill row of PayOutstandingBillsDialog. It blocks the list, records the
 * chosen bill, starts payment of the bill's total through the dialog's view model, and marks the
 * row as busy while a BillPaymentObserver receives the outcome.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;

import com.alsabex.api.model.account.BillHistoryModel;

public class BillSelectClickListener implements View.OnClickListener {
    public final PayOutstandingBillsDialog.BillsAdapter holder;
    public final PayOutstandingBillsDialog.BillViewHolder detailsPanel;

    public BillSelectClickListener(PayOutstandingBillsDialog.BillsAdapter holder,
                                   PayOutstandingBillsDialog.BillViewHolder detailsPanel) {
        this.holder = holder;
        this.detailsPanel = detailsPanel;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be the dialog and the row's tag must be the bill model, or
        // these casts throw ClassCastException.
        final PayOutstandingBillsDialog dialog = (PayOutstandingBillsDialog) holder.listener;
        final BillHistoryModel bill = (BillHistoryModel) view.getTag();

        // blocks further touches on the list while the payment is in progress
        dialog.billsList.addOnItemTouchListener(dialog.touchBlocker);

        dialog.selectedBillId = bill.getBillId();

        String cycleId = bill.getBillId();
        double amount = bill.getTotalPrice().getValue();

        // The amount is sent as text through String.valueOf, so 25.5 becomes "25.5" and 10 becomes
        // "10.0".
        dialog.viewModel.getValue().payBill(String.valueOf(amount), cycleId).subscribe(new BillPaymentObserver(dialog));

        detailsPanel.progressView.setVisibility(View.VISIBLE);

        view.setEnabled(false);
        // The tapped row is disabled and faded to 40% opacity so it cannot start a second payment.
        view.animate().setDuration(10).alpha(0.4f);
    }
}
