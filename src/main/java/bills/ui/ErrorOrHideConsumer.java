/*
 * Ends a bills request in the view model. Kind 0 expects a Throwable, posts it as an error pair
 * flagged TRUE and then hides the loader with 8, the value of View.GONE; any other kind expects
 * Unit and only hides the loader. Giving a kind the other value type fails at the cast.
 */
package bills.ui;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorOrHideConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public ErrorOrHideConsumer(BillsViewModel billsViewModel, int i) {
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
            Unit unit = (Unit) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.loadingVisibility.setValue(num);
        }
    }
}
