/*
 * Kind only chooses which local receives the Disposable cast, so the two branches are
 * interchangeable. It sets View.VISIBLE on the same loadingVisibility holder that HideViewConsumer
 * and HideViewRunnable set to View.GONE, so using them together around a request shows the loader
 * while it runs.
 */
package bills.ui;

import android.view.View;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * Shows the loading indicator when a subscription starts. Both kinds do the
 * same thing, and the received disposable is not used.
 */
public final class ShowViewConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public ShowViewConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Integer num = View.VISIBLE;
        if (i == 0) {
            BillsViewModel billsViewModel2 = model;
            io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            billsViewModel2.loadingVisibility.setValue(num);
        } else {
            BillsViewModel billsViewModel = model;
            io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.loadingVisibility.setValue(num);
        }
    }
}
