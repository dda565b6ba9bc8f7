package app.balance.viewmodel;

import reactive.VoidAction;

import runtime.Intrinsics;

public final class HideViewAction implements VoidAction {
    public final BalanceViewModel owner;

    @Override // reactive.VoidAction
    public final void run() {
        BalanceViewModel balanceViewModel = this.owner;
        Intrinsics.checkNotNullParameter(balanceViewModel, "this$0");
        // 8 is View.GONE, so the balance view also gives up its layout space, not just its
        // visibility.
        balanceViewModel.visibility.set(8);
    }

    public HideViewAction(BalanceViewModel balanceViewModel) {
        this.owner = balanceViewModel;
    }
}
