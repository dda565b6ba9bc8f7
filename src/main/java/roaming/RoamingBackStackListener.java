/*
 * Back-stack listener that reloads the roaming fragment's view model whenever the stack changes
 * with that fragment on top, so returning to it refreshes its data.
 */
package roaming;

import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.v2.main.roaming.view.RoamingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoamingBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final RoamingFragment fragment;

    public RoamingBackStackListener(RoamingFragment roamingFragment) {
        this.fragment = roamingFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        RoamingFragment roamingFragment = this.fragment;
        int defaultCode = RoamingFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(roamingFragment, "this$0");
        // A change that leaves another fragment on top triggers no load.
        if (roamingFragment.isTopOfBackStack()) {
            roamingFragment.getViewModel().load(false, null);
        }
    }
}
