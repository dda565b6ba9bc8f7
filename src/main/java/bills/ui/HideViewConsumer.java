/*
 * Kind only decides whether the value is cast to BillResult or BillResendReponse, so a value of
 * the other type fails at the cast before anything is hidden. It writes View.GONE to the same
 * loadingVisibility holder that ShowViewConsumer sets to View.VISIBLE.
 */
package bills.ui;

import android.view.View;
import app.article.ui.BillResendReponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import invoice.BillResult;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator once a bill result or resend response arrives. Both
 * kinds behave the same, and the value itself is ignored.
 */
public final class HideViewConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public HideViewConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Integer num = View.GONE;
        if (i == 0) {
            BillsViewModel billsViewModel2 = model;
            BillResult billResult = (BillResult) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            billsViewModel2.loadingVisibility.setValue(num);
        } else {
            BillsViewModel billsViewModel = model;
            BillResendReponse billResendResponse = (BillResendReponse) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            billsViewModel.loadingVisibility.setValue(num);
        }
    }
}
