/*
 * Runs one deferred UI action picked by kind. Kind 0 dismisses a DiscountAddonDialogFragment, kind
 * 1 shows the card that a DashboardFragment's showTarget refers to, and any other kind asks a
 * LegacyDashboardActivity to create the fragment for tab 2014 with true. target must be the type
 * its kind expects, or the cast throws ClassCastException.
 */
package app.dashboard.callback;

import androidx.fragment.app.DialogFragment;

import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Set once at construction; kind and target must agree for every run.
     */
    public final int kind;

    public ActionRunnable(Object target, int kind) { this.kind = kind; this.target = target; }

    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DialogFragment fragment =
                        (DiscountAddonDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 1: {
                DashboardFragment this_ = (DashboardFragment) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                DashboardCardContainerGraphApi dashboardCardContainerGraphApi = this_.cardContainer;
                Intrinsics.checkNotNull(dashboardCardContainerGraphApi);
                // cardContainer is read twice and checked each time, so a null container throws
                // before any card is shown; the position found for showTarget goes straight to
                // showCardAt.
                int position = dashboardCardContainerGraphApi.getPositionOf(this_.showTarget);
                DashboardCardContainerGraphApi dashboardCardContainerGraphApi2 = this_.cardContainer;
                Intrinsics.checkNotNull(dashboardCardContainerGraphApi2);
                dashboardCardContainerGraphApi2.showCardAt(position);
                return;
            }
            default: {
                LegacyDashboardActivity legacyDashboardActivity = (LegacyDashboardActivity) target;
                Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
                legacyDashboardActivity.createFragmentForTab(2014, true);
            }
        }
    }
}
