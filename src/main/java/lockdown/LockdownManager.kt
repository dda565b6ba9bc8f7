/*
 * Keeps the profile's lockdown flag, title and description, plus a countdown during which updates
 * are forbidden, and fills them from AccountView callbacks. Profile data from showProfile and
 * showDashboard goes to applyLockdown. Plans from successful dashboard and customize results go to
 * applyPlanUpdate, and errors from failed refresh, popup and clearData results go to
 * applyTransportError. Both of those feed configureCountdown, which stores an end time on the
 * elapsed-realtime clock, posts a runnable on the common handler and reports the wait through
 * onTick. The SessionInfo getters read this shared state.
 */
package lockdown

import android.os.Handler
import android.os.SystemClock
import api.ApiResult
import app.model.BillPayNowResponse
import com.alsabex.api.model.account.BonusHistoryModel
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.PlanUpgradeModel
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.account.UserPlanModel
import com.alsabex.api.model.account.UserProfileModel
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.core.controller.HandlerFactory
import com.alsabex.selfcare.core.controller.transport.TransportLayerException
import com.alsabex.selfcare.data.model.BonusScreenDataModel
import com.alsabex.selfcare.data.model.CustomizeDataModel
import com.alsabex.selfcare.data.model.DashboardDataModel
import com.alsabex.selfcare.data.model.LeaderBoardScreenData
import com.alsabex.selfcare.data.model.PortInStatusModel
import com.alsabex.selfcare.data.model.ProfileDataModel
import com.alsabex.selfcare.data.model.RatesModel
import events.InternalEventController
import logging.AppLog
import com.alsabex.api.model.account.BillHistoryModel as BillHistoryContainer
import app.model.ComboPlanModel
import apimodels.CountryModel
import app.model.DevicePlanModel
import app.model.PromoResult
import app.model.ReferralCodeModel
import app.api3.SessionInfo
import app.dashboard.callback2.TickCallbacks
import views.AccountView

/**
 * Tracks the lockdown state of the profile and the countdown during which updates are forbidden.
 */
class LockdownManager(
    internalEventController: InternalEventController,
) : AccountView, SessionInfo {

    /**
     * Set only by applyLockdown and returned as is by isLoggedIn.
     */
    private var lockdownEnabled = false
    private var lockdownDescription: String? = null
    private var lockdownTitle: String? = null
    /**
     * Receives the countdown length in milliseconds, and 0 once the countdown is over.
     */
    private val settingsListener: TickCallbacks = internalEventController.tickDispatcher.proxy
    private val handler: Handler = HandlerFactory.getHandler(HandlerFactory.Type.COMMON)
    /**
     * Starts at the creation time, so getExpiryTime returns 0 until configureCountdown sets a
     * later end.
     */
    private var updateDelayEndTime = SystemClock.elapsedRealtime()
    /**
     * If the handler fires while time is still left, it re-posts itself for the remainder instead
     * of reporting the end early.
     */
    private val updateDelayRunnable = Runnable {
        if (getExpiryTime() > 0) {
            AppLog.tag("a").debug("updateDelayFinishedRunnable: time elapsed earlier than stored timeout")
            restartUpdateDelay()
            return@Runnable
        }
        AppLog.tag("a").debug("updateDelayFinishedRunnable: now can send contact data request")
        settingsListener.onTick(0)
    }

    override fun isLoggedIn(): Boolean {
        return lockdownEnabled
    }

    override fun getLockdownDescription(): String {
        // Throws if applyLockdown has not yet stored a non-null description; getLockdownTitle has
        // the same precondition.
        return lockdownDescription!!
    }

    override fun getExpiryTime(): Long {
        // For example, an end 5000 ms from now gives 5000, and an end 200 ms in the past gives
        // -200, which is clamped to 0.
        val timeLeft = updateDelayEndTime - SystemClock.elapsedRealtime()
        return if (timeLeft <= Companion.defaultValue) {
            Companion.defaultValue.toLong()
        } else timeLeft
    }

    override fun getLockdownTitle(): String {
        return lockdownTitle!!
    }

    /**
     * True while the countdown still has time left, and false once it reaches 0.
     */
    override fun isExpired(): Boolean {
        return getExpiryTime() > Companion.defaultValue
    }

    /**
     * Takes seconds: 30 becomes 30000 ms, the end is set to now plus 30000 and onTick(30000) is
     * sent. A non-positive value clears a running countdown and does nothing if none is running.
     */
    fun configureCountdown(timeOutSeconds: Long) {
        if (timeOutSeconds > 0) {
            val waitingTime: Long = timeOutSeconds * 1000
            AppLog.tag("a")
                .debug("configureCountdown: set new update delay, waitingTime=$waitingTime")
            updateDelayEndTime = SystemClock.elapsedRealtime() + waitingTime
            // Removing before posting keeps at most one pending runnable, so a new countdown
            // replaces the old one.
            handler.removeCallbacks(updateDelayRunnable)
            handler.postDelayed(updateDelayRunnable, waitingTime)
            settingsListener.onTick(waitingTime)
        } else if (timeOutSeconds <= 0 && getExpiryTime() > 0) {
            AppLog.tag("a")
                .debug("configureCountdown: clear timer")
            handler.removeCallbacks(updateDelayRunnable)
            updateDelayEndTime = SystemClock.elapsedRealtime()
            // Runs synchronously with the end reset to now, so the runnable sees 0 time left and
            // sends onTick(0) at once.
            updateDelayRunnable.run()
        }
    }

    /**
     * Uses the time still left as the new delay, and cancels first so the runnable is never queued
     * twice.
     */
    fun restartUpdateDelay() {
        AppLog.tag("a").warn(
            "updateDelayFinishedRunnable: called earlier that expected, restart waiting, waitingTime=${getExpiryTime()}"
        )
        handler.removeCallbacks(updateDelayRunnable)
        handler.postDelayed(updateDelayRunnable, getExpiryTime())
    }

    /**
     * Locks on this instance.
     */
    @Synchronized
    fun applyTransportError(e: TransportLayerException?) {
        if (e == null) {
            return
        }

        // Non-positive countdowns are skipped here, so a transport error can start or replace a
        // countdown but never clear one.
        if (e.updateForbiddenCountdown > 0) {
            configureCountdown(e.updateForbiddenCountdown)
        }
    }

    @Synchronized
    fun applyPlanUpdate(plan: UserPlanModel?) {
        if (plan == null) {
            return
        }
        // Unlike the error path, a plan's countdown is passed even when it is 0 or less, so a plan
        // can cancel a running countdown.
        configureCountdown(plan.updateForbiddenCountdown)
    }

    /**
     * Not synchronized, unlike the two methods above.
     */
    fun applyLockdown(profile: UserProfileModel?) {

        if (profile == null) {
            return
        }
        // A missing lockdown model keeps the previous flag, title and description.
        if (profile.lockdownModel == null) {
            return
        }
        lockdownEnabled = profile.lockdownModel!!.isEnabled
        lockdownDescription = profile.lockdownModel!!.description
        lockdownTitle = profile.lockdownModel!!.title
    }

    override fun onRefreshFinished(result: ApiResult) {}
    override fun setButtonsEnabled(success: ApiResult, buttonsEnabled: Boolean) {}
    override fun showLoading(success: ApiResult, show: Boolean) {}
    override fun showTickets(result: ApiResult, zendeskTicketModelList: List<ZendeskTicketModel>) {}
    override fun showLeaderboard(result: ApiResult, leaderBoardData: LeaderBoardScreenData) {}
    override fun showProfile(success: ApiResult, profileDataModel: ProfileDataModel) {
        applyLockdown(profileDataModel.userProfileModel)
    }
    override fun showUsage(result: ApiResult, promoResult: PromoResult?) {}
    /**
     * The plan is applied only on success, but the profile is applied whatever the result.
     */
    override fun showDashboard(result: ApiResult, dashboardData: DashboardDataModel) {
        if (result.success) {
            applyPlanUpdate(dashboardData.mPlanModel)
        }
        applyLockdown(dashboardData.mProfileModel)
    }
    /**
     * Only failed results matter here, because only they can carry a countdown through their
     * error.
     */
    override fun onRefreshStarted(result: ApiResult) {
        if (!result.success) {
            applyTransportError(result.error)
        }
    }
    override fun showCustomize(result: ApiResult, customizeModel: CustomizeDataModel) {
        if (result.success) {
            applyPlanUpdate(customizeModel.userPlanModel)
        }
    }
    override fun hideProgress(result: ApiResult) {}
    override fun showPopup(result: ApiResult, popupModel: PopupModel) {
        if (!result.success) {
            applyTransportError(result.error)
        }
    }
    override fun showPromoPopup(result: ApiResult, popupModel: PopupModel) {
        if (!result.success) {
            applyTransportError(result.error)
        }
    }
    override fun showDataList(result: ApiResult, devicePlanList: List<DevicePlanModel>, comboPlanModel: ComboPlanModel) {}
    override fun showPortInStatus(result: ApiResult, portInState: PortInStatusModel) {}
    override fun showRates(result: ApiResult, ratesModel: RatesModel) {}
    override fun showOffers(result: ApiResult, billHistoryContainer: BillHistoryContainer) {}
    override fun showAccountInfo(result: ApiResult, referralCodeModel: ReferralCodeModel) {}
    override fun showBonusHistory(result: ApiResult, bonusHistoryModelList: List<BonusHistoryModel>) {}
    override fun clearData(result: ApiResult) {
        if (!result.success) {
            applyTransportError(result.error)
        }
    }

    override fun showPlanOptions(result: ApiResult, topCountryList: List<CountryModel>, countryList: List<CountryModel>) {}
    override fun showPlanUpgrade(result: ApiResult, planUpgradeModel: PlanUpgradeModel) {}
    override fun showBalance(result: ApiResult, billPayNowResponse: BillPayNowResponse) {}
    override fun showEmpty(result: ApiResult) {}
    override fun showToast(result: ApiResult, url: String) {}
    override fun showTitledMessage(result: ApiResult, key: String, imageId: String) {}
    override fun showBonusScreen(result: ApiResult, bonusScreenData: BonusScreenDataModel) {}
    override fun hideLoading(result: ApiResult) {}
    override fun showBoostAddons(result: ApiResult, topupAddonList: List<BoostAddonModel>) {}

    companion object {
        /**
         * Serves both as the lower bound for getExpiryTime and as the threshold isExpired compares
         * against.
         */
        const val defaultValue = 0
    }
}
