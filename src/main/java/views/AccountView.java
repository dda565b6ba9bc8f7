/*
 * Callback contract for account screens. A presenter reports each call's outcome by passing its
 * ApiResult, usually together with the model to display. The view renders profile, dashboard,
 * balance, usage, plans, bonuses, rates, popups, tickets and progress states. Three methods have
 * defaults: raw responses are forwarded to onResult, which ignores them unless overridden, and
 * setPresenter does nothing.
 */
package views;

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

import app.model.ReferralCodeModel;
import app.model.DevicePlanModel;
import app.model.ComboPlanModel;
import com.alsabex.api.model.account.BillHistoryModel;
import apimodels.CountryModel;
import app.model.PromoResult;

import api.ApiResult;

import java.util.List;

public interface AccountView {
  /**
   * Every method takes the call's ApiResult first, followed by that call's data where there is
   * any.
   */
  void showProfile(ApiResult paramApiResult, ProfileDataModel paramProfileDataModel);
  
  void hideProgress(ApiResult paramApiResult);
  
  void showDashboard(ApiResult paramApiResult, DashboardDataModel paramDashboardDataModel);
  
  void showBalance(ApiResult paramApiResult, BillPayNowResponse paramBalanceData);
  
  void showUsage(ApiResult paramApiResult, PromoResult paramPromoResult);
  
  /**
   * Paired with onRefreshFinished; the two calls bracket a refresh.
   */
  void onRefreshStarted(ApiResult paramApiResult);
  
  void showDataList(ApiResult paramApiResult, List<DevicePlanModel> paramList, ComboPlanModel paramDataListSummary);
  
  void showLeaderboard(ApiResult paramApiResult, LeaderBoardScreenData paramLeaderBoardScreenData);
  
  void showBonusHistory(ApiResult paramApiResult, List<BonusHistoryModel> paramList);
  
  void showCustomize(ApiResult paramApiResult, CustomizeDataModel paramCustomizeDataModel);
  
  void showRates(ApiResult paramApiResult, RatesModel paramRatesModel);
  
  void showLoading(ApiResult paramApiResult, boolean paramBoolean);
  
  void showAccountInfo(ApiResult paramApiResult, ReferralCodeModel paramAccountInfo);
  
  void setButtonsEnabled(ApiResult paramApiResult, boolean paramBoolean);
  
  void onRefreshFinished(ApiResult paramApiResult);
  
  void showPopup(ApiResult paramApiResult, PopupModel paramPopupModel);
  
  void showPlanOptions(ApiResult paramApiResult, List<CountryModel> paramList1, List<CountryModel> paramList2);
  
  void showEmpty(ApiResult paramApiResult);
  
  void hideLoading(ApiResult paramApiResult);
  
  void showPlanUpgrade(ApiResult paramApiResult, PlanUpgradeModel paramPlanUpgradeModel);
  
  void showPromoPopup(ApiResult paramApiResult, PopupModel paramPopupModel);
  
  void showOffers(ApiResult paramApiResult, BillHistoryModel paramOffersData);
  
  void showPortInStatus(ApiResult paramApiResult, PortInStatusModel paramPortInStatusModel);
  
  void showTitledMessage(ApiResult paramApiResult, String paramString1, String paramString2);
  
  /**
   * showToast takes one text argument, while showTitledMessage takes two.
   */
  void showToast(ApiResult paramApiResult, String paramString);
  
  /**
   * clearData, showEmpty and the progress callbacks take only the result, with no model.
   */
  void clearData(ApiResult paramApiResult);
  
  void showBonusScreen(ApiResult paramApiResult, BonusScreenDataModel paramBonusScreenDataModel);
  
  void showBoostAddons(ApiResult paramApiResult, List<BoostAddonModel> paramList);
  
  void showTickets(ApiResult paramApiResult, List<ZendeskTicketModel> paramList);

  /** A raw transport answer with its status; by default handled as a result. */
  default void onResponse(ApiResult result, Object body) {
    // Because of this delegation, an implementation that overrides only onResult receives both raw
    // responses and direct results. Overriding onResponse bypasses onResult unless the override
    // calls it.
    onResult(result, body);
  }

  /** The outcome of a raw transport call, with its body when there is one. */
  default void onResult(ApiResult result, Object body) {}

  /** Hands the screen its presenter; screens that keep one override this. */
  default void setPresenter(presenters.AccountPresenter presenter) {}
}
