/*
 * Posts a received Throwable to the bills view model's error holder as a pair flagged TRUE. Both
 * kinds run the same steps, and unlike ErrorHideConsumer neither touches the loading visibility.
 */
package bills.ui;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorPairConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public ErrorPairConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        if (i == 0) {
            BillsViewModel billsViewModel = model;
            // The value must be a Throwable, or the cast fails.
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.error.setValue(new Pair<>(Boolean.TRUE, throwable));
        } else {
            BillsViewModel billsViewModel2 = model;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            billsViewModel2.error.setValue(new Pair<>(Boolean.TRUE, throwable));
        }
    }
}
