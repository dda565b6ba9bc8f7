/*
 * When the back stack changes and the plan details fragment is visible, its view model reloads
 * with a Details action built from the fragment's planId and promotionId. Both ids work like
 * late-initialised properties: if either one is null at that moment, an
 * UninitializedPropertyAccessException is thrown instead of a load. When the fragment is hidden,
 * nothing is read or thrown.
 */
package app.renbera;

import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.v2.changeplan.view.PlanDetailsFragment;

import app.viewmodel.base.ActionViewModel;
import app.planupgrade.PlanUpgradeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDetailsBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final PlanDetailsFragment fragment;

    public PlanDetailsBackStackListener(PlanDetailsFragment planDetailsFragment) {
        this.fragment = planDetailsFragment;
    }

    @Override
    public final void onBackStackChanged() {
        PlanDetailsFragment planDetailsFragment = this.fragment;
        int stability = PlanDetailsFragment.STABILITY;
        Intrinsics.checkNotNullParameter(planDetailsFragment, "this$0");
        if (planDetailsFragment.isVisible()) {
            ActionViewModel viewModel = planDetailsFragment.getViewModel();
            String planId = planDetailsFragment.planId;
            // planId is checked before promotionId, so when both are unset the error names planId.
            // The throw helper never returns, so the throw null that follows is never reached.
            if (planId != null) {
                String promotionId = planDetailsFragment.promotionId;
                if (promotionId != null) {
                    viewModel.load(false, new PlanUpgradeViewModel.Action.Details(planId, promotionId));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("promotionId");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("planId");
                throw null;
            }
        }
    }
}
