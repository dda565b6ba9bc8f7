/*
 * On each back-stack change, looks up whatever fragment now sits in the help root container and,
 * if it is a seat-selection fragment, marks it as visible to the user again.
 */
package app.eventlisteners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.tw.R;

public final class SeatBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SelectEventSeatFragment fragment;

    public SeatBackStackListener(SelectEventSeatFragment selectEventSeatFragment) {
        this.fragment = selectEventSeatFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        Fragment fragment2;
        SelectEventSeatFragment selectEventSeatFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectEventSeatFragment, "this$0");
        FragmentManager fragmentManager = null;
        FragmentActivity currentActivity = selectEventSeatFragment.getActivity();
        // With no attached activity or no support fragment manager, the change is ignored.
        // getActivity returns null once the fragment is detached.
        if ((currentActivity != null ? currentActivity.getSupportFragmentManager() : null) != null) {
            FragmentActivity activity = selectEventSeatFragment.getActivity();
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            }
            if (fragmentManager == null) {
                fragment2 = null;
            } else {
                fragment2 = fragmentManager.findFragmentById(R.id.help_root_container);
            }
            // The fragment found may be another instance than the one held here, and only the
            // container's current occupant is touched. A null lookup result fails the instanceof
            // test, so nothing happens.
            if (fragment2 instanceof SelectEventSeatFragment) {
                ((SelectEventSeatFragment) fragment2).setUserVisibleHint(true);
            }
        }
    }
}
