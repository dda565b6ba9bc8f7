package app.balance.viewmodel;

import android.view.View;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewAction implements Action {
    public final BalanceViewModel owner;

    @Override // io.reactivex.functions.Action
    public final void run() {
        BalanceViewModel balanceViewModel = this.owner;
        Intrinsics.checkNotNullParameter(balanceViewModel, "this$0");
        // View.GONE, so the balance view also gives up its layout space, not just its
        // visibility.
        balanceViewModel.visibility.set(View.GONE);
    }

    public HideViewAction(BalanceViewModel balanceViewModel) {
        this.owner = balanceViewModel;
    }
}
