/*
 * Applies the server's reply to an auto-debit change. A response code of 0 or above counts as
 * success: the item's auto-debit flag takes the returned state and the item with its row position
 * is published as the selected bill. A negative code is logged and posted as an error carrying a
 * GeneralServiceException built from that code.
 */
package bills.ui;

import app.billing.AutoDebitResponse;
import app.article.ui.PaymentItem;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class AutoDebitUpdateConsumer implements Consumer {
    public final PaymentItem data;
    public final BillsViewModel viewModel;
    public final int position;

    public AutoDebitUpdateConsumer(PaymentItem paymentItem, BillsViewModel billsViewModel, int i) {
        data = paymentItem;
        viewModel = billsViewModel;
        position = i;
    }

    @Override
    public final void accept(Object obj) {
        PaymentItem paymentItem = data;
        BillsViewModel billsViewModel = viewModel;
        int i = position;
        AutoDebitResponse autoDebitResponse = (AutoDebitResponse) obj;
        Intrinsics.checkNotNullParameter(paymentItem, "$billsPaymentItem");
        Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
        // For example code 0 succeeds and code -1 fails; only the code is checked, not the
        // returned enabled state.
        if (autoDebitResponse.getCode() > -1) {
            BillsTimelineResponse.AutoDebit autoDebit = paymentItem.paymentType.getAutoDebit();
            // On success an existing auto-debit block takes the new state; an item without one has nothing to update.
            if (autoDebit != null) {
                autoDebit.setEnabled(autoDebitResponse.getEnabledState());
            }
            // The pair is published even when the item had no auto-debit block to update.
            billsViewModel.selectedBill.setValue(new Pair<>(paymentItem, Integer.valueOf(i)));
            return;
        }
        timber.log.Timber.e("Error on update AutoDebit " + autoDebitResponse.getCode(), new Object[0]);
        billsViewModel.error.setValue(new Pair<>(Boolean.TRUE, new GeneralServiceException(autoDebitResponse.getCode(), null, null, "Error on update AutoDebit", null, null)));
    }
}
