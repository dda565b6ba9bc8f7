/*
 * Lists the calls a dashboard screen accepts: tooltips, popups, refresh and loading state, and
 * plan and add-on selection. The nested abstract adapter gives empty bodies to the thirteen
 * abstract methods, and the three default methods are already no-ops. A screen can therefore
 * override only what it actually shows.
 */
package app.dashboard.callback2;

import android.view.View;

import app.model2.PlanInfo;
import app.tooltip.DismissListener;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

public interface DashboardView {

    /**
     * Does not override showItem, hideLoadingState or dismissDialog, so subclasses inherit the
     * interface's empty defaults for those three.
     */
    abstract class DashboardViewAdapter implements DashboardView {
        @Override
        public void showTooltipAt(int position, View anchor, String title, String message, DismissListener listener) {}

        @Override
        public void setButtonsEnabled(boolean enabled) {}

        @Override
        public void setupPopUp(PopupModel popup) {}

        @Override
        public void setRefreshing(boolean refreshing) {}

        @Override
        public void refreshList() {}

        @Override
        public void setCircuitBreakerSettings() {}

        @Override
        public void setLoadingStatus() {}

        @Override
        public void onPlanSelected(PlanInfo planInfo) {}

        @Override
        public void showEmptyState() {}

        @Override
        public void onPlanUpdated(PlanInfo planInfo) {}

        @Override
        public void showTooltip(View anchor, String title, String message, DismissListener listener) {}

        @Override
        public void setAddonSelected(BoostAddonModel addon, boolean selected) {}

        @Override
        public void hideTooltip() {}
    }

    /**
     * Differs from showTooltip only by the leading int position. The adapter ignores both methods,
     * so either one needs an override before it shows anything.
     */
    void showTooltipAt(int position, View anchor, String title, String message, DismissListener listener);

    void setButtonsEnabled(boolean enabled);

    void setupPopUp(PopupModel popupData);

    void setRefreshing(boolean z);

    void refreshList();

    void setCircuitBreakerSettings();

    void setLoadingStatus();

    void onPlanSelected(PlanInfo planInfo);

    void showEmptyState();

    void onPlanUpdated(PlanInfo planInfo);

    void showTooltip(View anchor, String title, String message, DismissListener listener);

    void setAddonSelected(BoostAddonModel addon, boolean selected);

    void hideTooltip();

    /** A plan was shown to the user; the bonus screen reloads its data on it. */
    default void showItem(PlanInfo planInfo) {
    }

    /** The screen's loading ended. */
    default void hideLoadingState() {
    }

    /** The screen's dialog was dismissed. */
    default void dismissDialog() {
    }
}
