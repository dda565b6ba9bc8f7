/*
 * Declares every dashboard event a listener can receive. Each call carries the ResultConverter
 * that raised it as its first argument, followed by that event's model, list, flag or text. The
 * nested abstract adapter gives every method an empty body, so a listener can extend it, override
 * just the events it handles, and have the rest dropped silently. No method returns a value, so a
 * listener reacts only through its own side effects. The interface itself fixes no order between
 * events.
 */
package app.dashboard.callback2;

import app.model.ReferralCodeModel;
import com.alsabex.api.model.account.BillHistoryModel;
import app.model.DevicePlanModel;
import app.model.ComboPlanModel;
import apimodels.CountryModel;
import app.model.PromoResult;
import results.ResultConverter;
import app.model.BillPayNowResponse;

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

public interface DashboardCallbacks {
    void onSwipeRefreshChanged(ResultConverter source, boolean z);

    void onBackPressed(ResultConverter source);

    /**
     * The payload is typed ReferralCodeModel, so any action result passed through this method must
     * be of that type.
     */
    void onActionResult(ResultConverter source, ReferralCodeModel actionResult);

    void onLoadingChanged(ResultConverter source, boolean z);

    void onPlanUpgrade(ResultConverter source, PlanUpgradeModel planUpgradeModel);

    void onEmptyState(ResultConverter source);

    void onProfileLoaded(ResultConverter source, ProfileDataModel profileDataModel);

    void onPopupShown(ResultConverter source, PopupModel popupModel);

    void onPopupDismissed(ResultConverter source, PopupModel popupModel);

    /**
     * The item list arrives together with a separate ComboPlanModel. No other event delivers that
     * second object, so a receiver that needs it must take it here.
     */
    void onItemsLoaded(ResultConverter source, List<DevicePlanModel> list, ComboPlanModel itemListInfo);

    void onRefresh2(ResultConverter source);

    void onPortInStatusLoaded(ResultConverter source, PortInStatusModel portInStatusModel);

    void onAlertLoaded(ResultConverter source, BillHistoryModel alert);

    void onStatusLoaded(ResultConverter source, BillPayNowResponse status);

    void onDashboardLoaded(ResultConverter source, DashboardDataModel dashboardDataModel);

    void onTicketsLoaded(ResultConverter source, List<ZendeskTicketModel> list);

    void onMessageShown(ResultConverter source, String str);

    void onRetry(ResultConverter source);

    void onBonusScreenLoaded(ResultConverter source, BonusScreenDataModel bonusScreenDataModel);

    void onBoostAddonsLoaded(ResultConverter source, List<BoostAddonModel> list);

    /**
     * Both lists have the element type CountryModel, so the receiver tells them apart only by
     * position. A call site that swaps the two arguments still compiles.
     */
    void onPlansLoaded(ResultConverter source, List<CountryModel> list, List<CountryModel> list2);

    void onRatesLoaded(ResultConverter source, RatesModel ratesModel);

    void onTransactionLoaded(ResultConverter source, PromoResult promoResult);

    /**
     * The two String arguments differ only by their order; a call that swaps them compiles without
     * any error.
     */
    void onLinkResult(ResultConverter source, String str, String str2);

    void onSessionExpired(ResultConverter source);

    void onBonusHistoryLoaded(ResultConverter source, List<BonusHistoryModel> list);

    void onCustomizeLoaded(ResultConverter source, CustomizeDataModel customizeDataModel);

    void onLeaderboardLoaded(ResultConverter source, LeaderBoardScreenData leaderBoardScreenData);

    void onViewReady(ResultConverter source);

    /**
     * Declared abstract although it leaves no method unimplemented, so it can only be used through
     * a subclass. Every body is empty, so a subclass that forgets to override an event gets no
     * warning and the event is lost. A method added to the interface but not stubbed here still
     * compiles, yet every concrete subclass then has to implement it.
     */
    public static abstract class DashboardCallbacksAdapter implements DashboardCallbacks {
        @Override
        public void onSwipeRefreshChanged(ResultConverter source, boolean z) {
        }

        @Override
        public void onBackPressed(ResultConverter source) {
        }

        @Override
        public void onActionResult(ResultConverter source, ReferralCodeModel actionResult) {
        }

        @Override
        public void onLoadingChanged(ResultConverter source, boolean z) {
        }

        @Override
        public void onPlanUpgrade(ResultConverter source, PlanUpgradeModel planUpgradeModel) {
        }

        @Override
        public void onEmptyState(ResultConverter source) {
        }

        @Override
        public void onProfileLoaded(ResultConverter source, ProfileDataModel profileDataModel) {
        }

        @Override
        public void onPopupShown(ResultConverter source, PopupModel popupModel) {
        }

        @Override
        public void onPopupDismissed(ResultConverter source, PopupModel popupModel) {
        }

        @Override
        public void onItemsLoaded(ResultConverter source, List<DevicePlanModel> list, ComboPlanModel itemListInfo) {
        }

        @Override
        public void onRefresh2(ResultConverter source) {
        }

        @Override
        public void onPortInStatusLoaded(ResultConverter source, PortInStatusModel portInStatusModel) {
        }

        @Override
        public void onAlertLoaded(ResultConverter source, BillHistoryModel alert) {
        }

        @Override
        public void onStatusLoaded(ResultConverter source, BillPayNowResponse status) {
        }

        @Override
        public void onDashboardLoaded(ResultConverter source, DashboardDataModel dashboardDataModel) {
        }

        @Override
        public void onTicketsLoaded(ResultConverter source, List<ZendeskTicketModel> list) {
        }

        @Override
        public void onMessageShown(ResultConverter source, String str) {
        }

        @Override
        public void onRetry(ResultConverter source) {
        }

        @Override
        public void onBonusScreenLoaded(ResultConverter source, BonusScreenDataModel bonusScreenDataModel) {
        }

        @Override
        public void onBoostAddonsLoaded(ResultConverter source, List<BoostAddonModel> list) {
        }

        @Override
        public void onPlansLoaded(ResultConverter source, List<CountryModel> list, List<CountryModel> list2) {
        }

        @Override
        public void onRatesLoaded(ResultConverter source, RatesModel ratesModel) {
        }

        @Override
        public void onTransactionLoaded(ResultConverter source, PromoResult promoResult) {
        }

        @Override
        public void onLinkResult(ResultConverter source, String str, String str2) {
        }

        @Override
        public void onSessionExpired(ResultConverter source) {
        }

        @Override
        public void onBonusHistoryLoaded(ResultConverter source, List<BonusHistoryModel> list) {
        }

        @Override
        public void onCustomizeLoaded(ResultConverter source, CustomizeDataModel customizeDataModel) {
        }

        @Override
        public void onLeaderboardLoaded(ResultConverter source, LeaderBoardScreenData leaderBoardScreenData) {
        }

        @Override
        public void onViewReady(ResultConverter source) {
        }
    }
}
