/*
 * Toggles a bill's auto-debit setting on click by sending the opposite of its current state to the
 * server through the bills view model's repository. The item itself is not changed here;
 * AutoDebitUpdateConsumer writes the server's answer back and republishes the selection. Loading
 * and error side effects go to consumers built with the same view model.
 */
package bills.ui;

import android.view.View;

import actions.FinallyAction;
import app.billing.AutoDebitRequest;
import app.article.ui.BillRepository;
import app.article.ui.PaymentItem;
import callbacks.ErrorConsumer;
import callbacks.SubscribeConsumer;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.jvm.internal.Intrinsics;
import rx.DisposableUtils;

import java.util.Objects;

public final class AutoDebitClickListener implements View.OnClickListener {
    public final BillsAdapter owner;
    public final int position;
    public final PaymentItem data;

    public AutoDebitClickListener(BillsAdapter billsAdapter, PaymentItem paymentItem, int i) {
        owner = billsAdapter;
        data = paymentItem;
        position = i;
    }

    @Override
    public final void onClick(android.view.View view) {
        boolean currentlyEnabled;
        BillsAdapter billsAdapter = owner;
        PaymentItem paymentItem = data;
        int i = position;
        Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(paymentItem, "$data");
        BillsViewModel billsViewModel = billsAdapter.viewModel;
        Objects.requireNonNull(billsViewModel);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = billsViewModel.disposables;
        BillRepository billRepository = billsViewModel.repository;
        BillsTimelineResponse.AutoDebit autoDebit = paymentItem.paymentType.getAutoDebit();
        // A missing auto-debit block or a null flag counts as disabled, so such an item is asked
        // to turn auto-debit on.
        Boolean enabled = autoDebit != null ? autoDebit.getEnabled() : null;
        if (enabled != null) {
            currentlyEnabled = enabled;
        } else {
            currentlyEnabled = false;
        }
        // XOR with true negates: currently true sends false, and false sends true.
        Boolean newEnabled = Boolean.valueOf(currentlyEnabled ^ true);
        AutoDebitRequest autoDebitRequest = new AutoDebitRequest(newEnabled);
        Objects.requireNonNull(billRepository);
        // The subscription is passed to DisposableUtils.add with the view model's
        // CompositeDisposable; position is forwarded so the success handler can report which row
        // changed.
        DisposableUtils.add(compositeDisposable, androidx.lifecycle.e0_2.d(2L, billRepository.api.updateAutoDebit(autoDebitRequest)).doOnSubscribe(new SubscribeConsumer(billsViewModel, 5)).doOnTerminate(new FinallyAction(billsViewModel, 3)).subscribe(new AutoDebitUpdateConsumer(paymentItem, billsViewModel, i), new ErrorConsumer(billsViewModel, 3)));
    }
}
