package app.dashboard.callback2;

import app.dashboard.model.ActionResult;
import app.dashboard.model.DashboardAlert;
import app.dashboard.model.DashboardItem;
import app.dashboard.model.ItemListInfo;
import apimodels.CountryModel;
import app.dashboard.model.PromoResult;
import app.dashboard.source.DashboardSource;
import app.types.checker.DashboardStatus;

import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PlanUpgradeModel;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.account.ZendeskTicketModel;
import com.alsabex.selfcare.data.model.BonusScreenDataModel;
import com.alsabex.selfcare.data.model.CustomizeDataModel;
import com.alsabex.selfcare.data.model.DashboardDataModel;
import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.data.model.RatesModel;

import java.util.List;

/**
 * Receives dashboard events. Every callback passes the DashboardSource that raised it, so one
 * receiver can tell apart events from several sources.
 */
public interface DashboardCallbacks {
    void onSwipeRefreshChanged(DashboardSource source, boolean z);

    void onBackPressed(DashboardSource source);

    void onActionResult(DashboardSource source, ActionResult actionResult);

    void onLoadingChanged(DashboardSource source, boolean z);

    void onPlanUpgrade(DashboardSource source, PlanUpgradeModel planUpgradeModel);

    void onEmptyState(DashboardSource source);

    void onProfileLoaded(DashboardSource source, ProfileDataModel profileDataModel);

    void onPopupShown(DashboardSource source, PopupModel popupModel);

    void onPopupDismissed(DashboardSource source, PopupModel popupModel);

    /**
     * The items and their ItemListInfo arrive in one call, so an override sees both in the same
     * update.
     */
    void onItemsLoaded(DashboardSource source, List<DashboardItem> list, ItemListInfo itemListInfo);

    void onRefresh(DashboardSource source);

    void onPortInStatusLoaded(DashboardSource source, PortInStatusModel portInStatusModel);

    void onAlertLoaded(DashboardSource source, DashboardAlert alert);

    void onStatusLoaded(DashboardSource source, DashboardStatus status);

    void onDashboardLoaded(DashboardSource source, DashboardDataModel dashboardDataModel);

    void onTicketsLoaded(DashboardSource source, List<ZendeskTicketModel> list);

    void onMessageShown(DashboardSource source, String str);

    void onRetry(DashboardSource source);

    void onBonusScreenLoaded(DashboardSource source, BonusScreenDataModel bonusScreenDataModel);

    void onBoostAddonsLoaded(DashboardSource source, List<BoostAddonModel> list);

    /**
     * Both plan lists are delivered in a single call.
     */
    void onPlansLoaded(DashboardSource source, List<CountryModel> list, List<CountryModel> list2);

    void onRatesLoaded(DashboardSource source, RatesModel ratesModel);

    void onTransactionLoaded(DashboardSource source, PromoResult promoResult);

    void onLinkResult(DashboardSource source, String str, String str2);

    void onSessionExpired(DashboardSource source);

    void onBonusHistoryLoaded(DashboardSource source, List<BonusHistoryModel> list);

    void onCustomizeLoaded(DashboardSource source, CustomizeDataModel customizeDataModel);

    void onLeaderboardLoaded(DashboardSource source, LeaderBoardScreenData leaderBoardScreenData);

    void onViewReady(DashboardSource source);

    /**
     * No-op base for DashboardCallbacks. Every method has an empty body, so a subclass overrides
     * only the events it handles. The class is abstract, so it must be subclassed before use. A
     * method added to DashboardCallbacks needs an empty override here as well. Without it, every
     * subclass that relies on these defaults stops compiling.
     */
    public static abstract class DashboardCallbacksAdapter implements DashboardCallbacks {
        /**
         * With an empty body, an event reaches a subclass only if that subclass overrides the
         * method. Any event it leaves alone is dropped without error.
         */
        @Override
        public void onSwipeRefreshChanged(DashboardSource source, boolean z) {
        }

        @Override
        public void onBackPressed(DashboardSource source) {
        }

        @Override
        public void onActionResult(DashboardSource source, ActionResult actionResult) {
        }

        @Override
        public void onLoadingChanged(DashboardSource source, boolean z) {
        }

        @Override
        public void onPlanUpgrade(DashboardSource source, PlanUpgradeModel planUpgradeModel) {
        }

        @Override
        public void onEmptyState(DashboardSource source) {
        }

        @Override
        public void onProfileLoaded(DashboardSource source, ProfileDataModel profileDataModel) {
        }

        @Override
        public void onPopupShown(DashboardSource source, PopupModel popupModel) {
        }

        @Override
        public void onPopupDismissed(DashboardSource source, PopupModel popupModel) {
        }

        @Override
        public void onItemsLoaded(DashboardSource source, List<DashboardItem> list, ItemListInfo itemListInfo) {
        }

        @Override
        public void onRefresh(DashboardSource source) {
        }

        @Override
        public void onPortInStatusLoaded(DashboardSource source, PortInStatusModel portInStatusModel) {
        }

        @Override
        public void onAlertLoaded(DashboardSource source, DashboardAlert alert) {
        }

        @Override
        public void onStatusLoaded(DashboardSource source, DashboardStatus status) {
        }

        @Override
        public void onDashboardLoaded(DashboardSource source, DashboardDataModel dashboardDataModel) {
        }

        @Override
        public void onTicketsLoaded(DashboardSource source, List<ZendeskTicketModel> list) {
        }

        @Override
        public void onMessageShown(DashboardSource source, String str) {
        }

        @Override
        public void onRetry(DashboardSource source) {
        }

        @Override
        public void onBonusScreenLoaded(DashboardSource source, BonusScreenDataModel bonusScreenDataModel) {
        }

        @Override
        public void onBoostAddonsLoaded(DashboardSource source, List<BoostAddonModel> list) {
        }

        @Override
        public void onPlansLoaded(DashboardSource source, List<CountryModel> list, List<CountryModel> list2) {
        }

        @Override
        public void onRatesLoaded(DashboardSource source, RatesModel ratesModel) {
        }

        @Override
        public void onTransactionLoaded(DashboardSource source, PromoResult promoResult) {
        }

        @Override
        public void onLinkResult(DashboardSource source, String str, String str2) {
        }

        @Override
        public void onSessionExpired(DashboardSource source) {
        }

        @Override
        public void onBonusHistoryLoaded(DashboardSource source, List<BonusHistoryModel> list) {
        }

        @Override
        public void onCustomizeLoaded(DashboardSource source, CustomizeDataModel customizeDataModel) {
        }

        @Override
        public void onLeaderboardLoaded(DashboardSource source, LeaderBoardScreenData leaderBoardScreenData) {
        }

        @Override
        public void onViewReady(DashboardSource source) {
        }
    }
}
