package bills.ui;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.jvm.internal.Intrinsics;
import ty.g_2;

/**
 * Shows the loading indicator (0 is View.VISIBLE) when a subscription starts. Both kinds do the
 * same thing, and the received disposable is not used.
 */
public final class ShowViewConsumer implements g_2 {
    public final int kind;
    public final BillsViewModel model;

    public ShowViewConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Integer num = 0;
        if (i == 0) {
            BillsViewModel billsViewModel2 = model;
            ry.b_2 disposable2 = (ry.b_2) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            billsViewModel2.loadingVisibility.setValue(num);
        } else {
            BillsViewModel billsViewModel = model;
            ry.b_2 disposable = (ry.b_2) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.loadingVisibility.setValue(num);
        }
    }
}
