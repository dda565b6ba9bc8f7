/*
 * Reacts to fragment back-stack changes in one of two modes, fixed by the integer type given with
 * the target. Type 0 treats the target as the legacy dashboard activity: it notifies the tagged
 * dashboard fragment, reloads that fragment's data only once the back stack is empty, and then
 * refreshes the tagged bonus fragment's active card. Any other type treats the target as the
 * port-in status fragment and reloads its status only while that fragment is on top of the back
 * stack.
 */
package dashboard.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;
import com.alsabex.selfcare.v2.portin.view.PortInStatusFragment;
import portin.PortInStatusViewModel;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final int type;
    public final Object target;

    public BackStackListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // The target is cast inside each branch, so a type that does not match the target's class
        // fails with ClassCastException on the first back-stack change.
        switch (this.type) {
            case 0:
                FragmentActivity fragmentActivity = (LegacyDashboardActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_dashboard_tag");
                if (fragment != null && (fragment instanceof DashboardFragment)) {
                    ((DashboardFragment) fragment).onDashboardRefreshed();
                    FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
                    // Pushing a screen leaves a count of 1 or more, so only the refresh hook runs;
                    // popping the last entry gives 0, so the data is also reloaded.
                    if (supportFragmentManager2.getBackStackEntryCount() == 0) {
                        ((DashboardFragment) fragment).loadDashboardData(false);
                    }
                }
                FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                String bonusTag = BonusFragment.TAG8;
                Fragment fragment2 = supportFragmentManager3.findFragmentByTag(bonusTag);
                if (fragment2 != null && (fragment2 instanceof BonusFragment)) {
                    ((BonusFragment) fragment2).updateActiveBonusCard();
                    return;
                }
                return;
            default:
                PortInStatusFragment portInStatusFragment = (PortInStatusFragment) this.target;
                int i4 = PortInStatusFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portInStatusFragment, "this$0");
                if (portInStatusFragment.isTopOfBackStack()) {
                    portInStatusFragment.getViewModel().load(false, PortInStatusViewModel.PortInEvent.RefreshStatusEvent.INSTANCE);
                    return;
                }
                return;
        }
    }
}
