/*
 * Observes treasure state changes for the dashboard and toggles the floating treasure. When the
 * state holds a treasure, it shows the container and attaches a mode 0 DashboardClickHandler
 * carrying that state. Otherwise it hides the container.
 */
package app.dashboard.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.treasure.TreasureState;

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TreasureObserver implements Observer {

    public final View floatingTreasureContainer;

    public final View floatingTreasure;

    public final BaseDashBoardFragment fragment;

    public TreasureObserver(View view, View view2, BaseDashBoardFragment baseDashBoardFragment) {
        this.floatingTreasureContainer = view;
        this.floatingTreasure = view2;
        this.fragment = baseDashBoardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View container = this.floatingTreasureContainer;
        View treasure = this.floatingTreasure;
        BaseDashBoardFragment dashBoardFragment = this.fragment;
        TreasureState treasureState = (TreasureState) obj;
        int requestCode = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
        Intrinsics.checkNotNullParameter(container, "$floatingTreasureContainer");
        Intrinsics.checkNotNullParameter(treasure, "$floatingTreasure");
        Intrinsics.checkNotNullParameter(dashBoardFragment, "this$0");

        // A null state and a state without a treasure both hide the container.
        if ((treasureState != null ? treasureState.getTreasure() : null) != null) {
            container.setVisibility(View.VISIBLE);
            // A new listener is attached on each change, replacing the earlier one, so a click
            // always opens the latest treasure's deep link.
            treasure.setOnClickListener(new DashboardClickHandler( dashBoardFragment,  treasureState, 0));
            return;
        }
       container.setVisibility(View.GONE);
    }
}
