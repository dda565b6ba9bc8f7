/*
 * An RxJava Action that hides the bills loading indicator by setting loadingVisibility to
 * View.GONE; unlike HideViewConsumer it takes no emitted value.
 */
package bills.ui;

import android.view.View;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class HideViewRunnable implements Action {
    public final BillsViewModel owner;

    public HideViewRunnable(BillsViewModel billsViewModel) {
        owner = billsViewModel;
    }

    @Override
    public final void run() {
        BillsViewModel billsViewModel = owner;
        Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
        billsViewModel.loadingVisibility.setValue(View.GONE);
    }
}
