/*
 * Refreshes a fragment whenever the fragment back stack changes, and the kind chooses the fragment
 * type. Kind 0 is the plan list: when it is visible, its PlanUpgradeViewModel reloads with the
 * Load action. Any other kind is the multi-SIM order summary: when it is visible it reloads its
 * details, and otherwise it sends a dashboard-refresh action to its listener. The fragment passed
 * in must match the type its kind casts to, or a back-stack change throws ClassCastException.
 */
package app.renbera;

import androidx.fragment.app.FragmentManager;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.v2.changeplan.view.PlanListFragment;
import com.alsabex.selfcare.v2.multisim.view.MultiSimOrderSummaryFragment;

import app.analytics.actions.ActionTracker;
import app.planupgrade.PlanUpgradeViewModel;
import multisim.DetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * 0 means the plan list fragment; every other value means the multi-SIM order summary
     * fragment.
     */
    public final int kind;

    public final Object fragment;

    public FragmentBackStackListener(MVVMBaseFragmentV2 mVVMBaseFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = mVVMBaseFragmentV2;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.kind) {
            case 0:
                PlanListFragment planListFragment = (PlanListFragment) this.fragment;
                int stability = PlanListFragment.STABILITY;
                Intrinsics.checkNotNullParameter(planListFragment, "this$0");
                // Only a visible plan list reloads, so back-stack changes while it is hidden cause
                // no load.
                if (planListFragment.isVisible()) {
                    ((PlanUpgradeViewModel) planListFragment.getViewModel()).load(false, PlanUpgradeViewModel.Action.Load.INSTANCE);
                    return;
                }
                return;
            default:
                MultiSimOrderSummaryFragment multiSimOrderSummaryFragment = (MultiSimOrderSummaryFragment) this.fragment;
                int zero = MultiSimOrderSummaryFragment.ZERO;
                Intrinsics.checkNotNullParameter(multiSimOrderSummaryFragment, "this$0");
                if (multiSimOrderSummaryFragment.isVisible()) {
                    multiSimOrderSummaryFragment.getViewModel().load(false, DetailsViewModel.Intent.DetailsViewModel_Load.INSTANCE);
                    return;
                }
                // When the summary is not visible, a refresh-dashboard action with every data
                // field null goes to the listener. If no listener is set, nothing happens.
                Action action = new Action("!refresh_dashboard", new Action.Data(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                ActionTracker actionTracker = multiSimOrderSummaryFragment.listener;
                if (actionTracker != null) {
                    actionTracker.track(action, null);
                    return;
                }
                return;
        }
    }
}
