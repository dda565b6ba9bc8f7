/*
 * Copies one field of a bills response into the view model, with kind deciding which. Kind 0
 * formats a BillResult's price with PriceFormatter.format(price, true, 2) and stores the text in
 * billUrl, skipping a null result; any other kind stores a BillResendReponse's code in billCount.
 */
package bills.ui;

import app.article.ui.BillResendReponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import invoice.BillResult;
import kotlin.jvm.internal.Intrinsics;
import app.dashboard5.PriceFormatter;
import io.reactivex.functions.Consumer;

public final class PriceConsumer implements Consumer {
    public final int kind;
    public final BillsViewModel model;

    public PriceConsumer(BillsViewModel billsViewModel, int i) {
        kind = i;
        model = billsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        if (i == 0) {
            BillsViewModel billsViewModel = model;
            BillResult billResult = (BillResult) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            if (billResult != null) {
                billsViewModel.billUrl.setValue(PriceFormatter.format(billResult.data.price, true, 2));
            }
        } else {
            BillsViewModel billsViewModel2 = model;
            BillResendReponse billResendResponse = (BillResendReponse) obj;
            Intrinsics.checkNotNullParameter(billsViewModel2, "this$0");
            // No null check here, so a null response throws when getCode is called.
            billsViewModel2.billCount.setValue(billResendResponse.getCode());
        }
    }
}
