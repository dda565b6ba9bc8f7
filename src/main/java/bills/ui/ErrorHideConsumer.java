/*
 * Reports a failed request to the bills view model: both kinds post the throwable as an error pair
 * flagged TRUE and set loading visibility to 8, the value of View.GONE. The kinds differ only in
 * order, kind 0 posting the error before hiding the loader and any other kind hiding it first, so
 * observers see the two changes in that order.
 */
package bills.ui;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorHideConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public ErrorHideConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Integer num = 8;
        if (i == 0) {
            BillsViewModel billsViewModel2 = model;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            billsViewModel2.error.setValue(new Pair<>(Boolean.TRUE, throwable));
            billsViewModel2.loadingVisibility.setValue(num);
        } else {
            BillsViewModel billsViewModel = model;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.loadingVisibility.setValue(num);
            billsViewModel.error.setValue(new Pair<>(Boolean.TRUE, throwable));
        }
    }
}
