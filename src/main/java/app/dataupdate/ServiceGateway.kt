/*
 * Bridges the account screens and the network service in both directions. The request methods pass
 * calls straight to the injected AccountService and return its Disposable. The view methods run
 * each ApiResult through ResultConverter and forward it, with its payload, to the dashboard
 * callback proxy taken from the event controller at construction. Only the profile, dashboard and
 * profile-image paths do more. On a successful result they copy user details, plan flags and
 * avatar state into the secure session store and several preference stores before the callback
 * fires, and the upload path saves the picked Uri to a local file first.
 */
package app.dataupdate

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.api.AccountService
import app.api3.AccountApi
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard5.FileSaver
import app.dashboard5.FileShareUtils
import events.InternalEventController
import results.ResultConverter
import app.datetime.DateFormatter
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import logging.AppLog
import com.alsabex.api.model.account.BillHistoryModel
import app.model.ComboPlanModel
import apimodels.CountryModel
import app.model.DevicePlanModel
import app.model.PlanChangeModel
import app.model.PromoResult
import app.model.ReferralCodeModel
import app.payment.prefs.PreferenceStore
import io.reactivex.disposables.Disposable as ApiEvent
import api.ApiResult
import app.model.BillPayNowResponse
import app.util2.DashboardUtils
import com.alsabex.api.model.account.BonusHistoryModel
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.GoldenCircleModel
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.PlanUpgradeModel
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.account.SubscribeAction
import com.alsabex.api.model.account.UserProfileModel
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.data.model.BonusScreenDataModel
import com.alsabex.selfcare.data.model.CustomizeDataModel
import com.alsabex.selfcare.data.model.DashboardDataModel
import com.alsabex.selfcare.data.model.LeaderBoardScreenData
import com.alsabex.selfcare.data.model.PortInStatusModel
import com.alsabex.selfcare.data.model.ProfileDataModel
import com.alsabex.selfcare.data.model.RatesModel
import org.koin.java.KoinJavaComponent
import views.AccountView
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * One instance implements both interfaces, and it keeps no mutable fields of its own; the only
 * state carried between calls lives in the lazy session store and the preference stores it writes
 * to.
 */
class ServiceGateway(
    context: Context,
    val transportManager: AccountService,
    internalEventController: InternalEventController
) : AccountApi, AccountView {

    /**
     * Application context taken from the passed context, so this object does not keep the caller's
     * own context alive; it is the context handed to the file savers.
     */
    val appContext: Context = context.applicationContext
    /**
     * Resolved through Koin on the first access to value, not at construction, so the SecurePrefs
     * binding only has to exist by the time a profile or dashboard result is handled.
     */
    val sessionStore: Lazy<SecurePrefs> = KoinJavaComponent.inject(SecurePrefs::class.java)
    /**
     * Read once at construction; a proxy set on the dispatcher later is not seen by this instance.
     */
    val listenerProxy: DashboardCallbacks = internalEventController.callbackDispatcher.proxy

    override fun showToast(result: ApiResult, url: String) {
        // Every view method follows this shape: the raw ApiResult goes through ResultConverter,
        // and the converted value plus any payload goes to exactly one listenerProxy method.
        listenerProxy.onMessageShown(ResultConverter.convert(result), url)
    }

    override fun showPortInStatus(result: ApiResult, portInState: PortInStatusModel) {
        listenerProxy.onPortInStatusLoaded(ResultConverter.convert(result), portInState)
    }

    override fun clearCache() {
        // Delegates to the service's refresh; this class has no cache of its own to clear.
        transportManager.refresh()
    }

    override fun fetchAccount(): ApiEvent {
        // Hands back the Disposable from the service's leaderboardScreenData getter unchanged, and
        // the caller owns disposing it.
        return transportManager.leaderboardScreenData
    }

    override fun hideProgress(result: ApiResult?) {
        // Accepts a null result and passes it to the converter as is; the callback it reaches is
        // onSessionExpired.
        listenerProxy.onSessionExpired(ResultConverter.convert(result))
    }

    override fun fetchHistory(): ApiEvent {
        return transportManager.bonusHistoryListData
    }

    override fun showPopup(result: ApiResult, popupModel: PopupModel) {
        listenerProxy.onPopupShown(ResultConverter.convert(result), popupModel)
    }

    override fun fetchVoucher(countryIso: String): ApiEvent {
        // The country code is passed unchanged to the rates screen request.
        return transportManager.getRatesScreenData(countryIso)
    }

    override fun showDataList(result: ApiResult, devicePlanList: List<DevicePlanModel>, comboPlanModel: ComboPlanModel) {
        listenerProxy.onItemsLoaded(ResultConverter.convert(result), devicePlanList, comboPlanModel)
    }

    override fun showPromoPopup(result: ApiResult, popupModel: PopupModel) {
        // Forwards to onPopupDismissed, whereas showPopup forwards the same kind of arguments to
        // onPopupShown.
        listenerProxy.onPopupDismissed(ResultConverter.convert(result), popupModel)
    }

    override fun fetchInvoice(promoCode: String): ApiEvent {
        // The promo code goes to redeemCode without any check here, so an empty code still reaches
        // the service.
        return transportManager.redeemCode(promoCode)
    }

    /**
     * Copies the picked Uri into a local file under the profile folder before uploading. It uses
     * the image saver when the name ends in a known image extension (see isImageFileName) and the
     * document saver otherwise; for example, 'id.PNG' takes the image branch and 'id.pdf' the
     * document branch.
     */
    override fun updateProfileImage(key: String, uriValue: Uri, fileName: String): ApiEvent {
        // If saving throws, the exception is logged and a failed upload result is reported for
        // the key, and uploadFile is not called.
        var savedFile: File? = null
        try {
            savedFile = if (isImageFileName(fileName)) {
                FileSaver.saveImage(appContext, "/Acme/Images/.profiles/.my", fileName, uriValue, 1)
            } else {
                FileSaver.saveDocument(appContext, "/Acme/Images/.profiles/.my", fileName, uriValue)
            }
            // A null result from the saver throws at this log line. That exception is caught by
            // the same handler, so no upload is made.
            AppLog.tag("OtherUsageManagerCommon").info("doUploadDocument : file name : " + savedFile!!.name + ",  Path :" + savedFile.path)
        } catch (e: Exception) {
            AppLog.tag("OtherUsageManagerCommon").error(e)
            // The failure goes out through showTitledMessage, so the listener's onLinkResult gets
            // the same key the upload would have used and an empty image id.
            showTitledMessage(ApiResult.failure(null), key, "")
            // Returning an already-disposed Disposable gives the caller something it can dispose,
            // although no request was ever started.
            return io.reactivex.disposables.Disposables.disposed()
        }
        // savedFile is non-null here, because the log line above would otherwise have thrown into
        // the handler.
        return transportManager.uploadFile(key, savedFile)
    }

    override fun showProfile(result: ApiResult, profileDataModel: ProfileDataModel) {
        // Caching happens only on success, but the callback below fires in both cases, so
        // listeners must check the converted result themselves.
        if (result.success) {
            val profileModel = profileDataModel.userProfileModel
            // The profile model must be non-null on success, because updateProfileCache asserts
            // it.
            updateProfileCache(profileModel)
            val emailInfo = profileModel.getEmail()
            if (emailInfo != null && emailInfo.value != null) {
                // Here the email goes through setUserEmail, while showDashboard writes it with
                // putEncrypted under 'user_email'.
                sessionStore.value.setUserEmail(emailInfo.value)
            }
        }
        listenerProxy.onProfileLoaded(ResultConverter.convert(result), profileDataModel)
    }

    override fun onRefreshFinished(result: ApiResult) {
        listenerProxy.onEmptyState(ResultConverter.convert(result))
    }

    override fun fetchDashboard(): ApiEvent {
        return transportManager.portInState
    }

    override fun logout(): ApiEvent {
        // Returns the service's credit-cap pay-now request; nothing in this class signs out or
        // clears session data.
        return transportManager.doCreditCapBillPayNow()
    }

    override fun showLoading(result: ApiResult, fetchUsage: Boolean) {
        listenerProxy.onLoadingChanged(ResultConverter.convert(result), fetchUsage)
    }

    override fun submitItems(planChangeList: List<PlanChangeModel>): ApiEvent {
        // The list is forwarded as is, so an empty list still reaches submitOrders.
        return transportManager.submitOrders(planChangeList)
    }

    override fun setButtonsEnabled(result: ApiResult, enabled: Boolean) {
        listenerProxy.onSwipeRefreshChanged(ResultConverter.convert(result), enabled)
    }

    override fun addPaymentMethod(addonId: String, freeAddonId: String, paymentType: PaymentType, isFreeBoost: Boolean): ApiEvent {
        // All four arguments go to subscribePlan in the same order; freeAddonId and isFreeBoost
        // are not checked against each other here.
        return transportManager.subscribePlan(addonId, freeAddonId, paymentType, isFreeBoost)
    }

    // Not supported by this implementation.
    override fun updateContactDetails(emailAddress: String, hasEmailChanges: Boolean, endDate: String?, hasCategoryChanges: Boolean, paymentMethod: Uri?, includesPassport: Boolean): ApiEvent {
        throw NullPointerException()
    }

    override fun showUsage(result: ApiResult, payNowResponse: PromoResult?) {
        listenerProxy.onTransactionLoaded(ResultConverter.convert(result), payNowResponse)
    }

    override fun fetchSettings(): ApiEvent {
        return transportManager.countryListData
    }

    override fun fetchPurchase(addonId: String): ApiEvent {
        return transportManager.getPurchaseRedirectUrl(addonId)
    }

    override fun fetchBill(referralCode: String): ApiEvent {
        return transportManager.applyReferralCode(referralCode)
    }

    override fun changeSubscription(subscribe: SubscribeAction, addonId: String): ApiEvent {
        return transportManager.performSubscribeAction(subscribe, addonId)
    }

    override fun fetchTopUp(addonId: String): ApiEvent {
        return transportManager.buyTalkCredit(addonId)
    }

    override fun showAccountInfo(result: ApiResult, referralCodeModel: ReferralCodeModel) {
        listenerProxy.onActionResult(ResultConverter.convert(result), referralCodeModel)
    }

    override fun fetchUsage(startDate: Date): ApiEvent {
        return transportManager.upgradePlan(startDate)
    }

    override fun showLeaderboard(result: ApiResult, leaderBoardData: LeaderBoardScreenData) {
        listenerProxy.onLeaderboardLoaded(ResultConverter.convert(result), leaderBoardData)
    }

    override fun showBonusScreen(result: ApiResult, bonusScreenData: BonusScreenDataModel) {
        listenerProxy.onBonusScreenLoaded(ResultConverter.convert(result), bonusScreenData)
    }

    override fun clearData(result: ApiResult) {
        listenerProxy.onBackPressed(ResultConverter.convert(result))
    }

    override fun showPlanUpgrade(result: ApiResult, planUpgradeModel: PlanUpgradeModel) {
        listenerProxy.onPlanUpgrade(ResultConverter.convert(result), planUpgradeModel)
    }

    override fun showCustomize(result: ApiResult, customizeModel: CustomizeDataModel) {
        listenerProxy.onCustomizeLoaded(ResultConverter.convert(result), customizeModel)
    }

    override fun fetchProfile(): ApiEvent {
        return transportManager.profileScreenData
    }

    override fun showTitledMessage(result: ApiResult, key: String, imageId: String) {
        // Also reached from updateProfileImage when saving fails, with a failure result and an
        // empty image id.
        listenerProxy.onLinkResult(ResultConverter.convert(result), key, imageId)
    }

    override fun fetchAddons(): ApiEvent {
        return transportManager.boostAvailableDetails
    }

    override fun showBonusHistory(result: ApiResult, bonusHistoryModelList: List<BonusHistoryModel>) {
        listenerProxy.onBonusHistoryLoaded(ResultConverter.convert(result), bonusHistoryModelList)
    }

    override fun submitFeedback(portingNumber: String, donorNetwork: String, startDate: Date, docFileIds: HashMap<String, String>?, registeredOwnerName: String, registeredOwnerIdType: String?, registeredOwnerIdNumber: String): ApiEvent {
        // Arguments reach registerAccount in the same order; the nullable document map and id type
        // are forwarded without defaults.
        return transportManager.registerAccount(portingNumber, donorNetwork, startDate, docFileIds, registeredOwnerName, registeredOwnerIdType, registeredOwnerIdNumber)
    }

    override fun fetchRoaming(portingNumber: String): ApiEvent {
        return transportManager.cancelPorting(portingNumber)
    }

    override fun fetchBalance(): ApiEvent {
        return transportManager.circlesZeroUpgradeDetails
    }

    override fun showBoostAddons(result: ApiResult, topupAddonList: List<BoostAddonModel>) {
        listenerProxy.onBoostAddonsLoaded(ResultConverter.convert(result), topupAddonList)
    }

    override fun fetchDataUsage(day: Int, month: Int, year: Int): ApiEvent {
        // Day, month and year go through as separate integers, with no range check here.
        return transportManager.fetchUsageByRange(day, month, year)
    }

    override fun showOffers(result: ApiResult, billHistory: BillHistoryModel) {
        listenerProxy.onAlertLoaded(ResultConverter.convert(result), billHistory)
    }

    override fun hideLoading(result: ApiResult?) {
        listenerProxy.onViewReady(ResultConverter.convert(result))
    }

    override fun showDashboard(result: ApiResult, dashboardData: DashboardDataModel) {
        // Nothing is persisted on failure, yet the callback at the end still fires either way.
        if (result.success) {
            val profileModel = dashboardData.mProfileModel
            // Runs the shared profile caching first, which already writes the first and last name
            // and the avatar state, so the name writes below repeat it.
            updateProfileCache(profileModel)
            val goldenCircleModel: GoldenCircleModel? = profileModel.getGoldenCircleModel()
            // Golden circle keys are left untouched when the model has none, so values from an
            // earlier load stay.
            if (goldenCircleModel != null) {
                UserPreferences.getInstance().putBoolean("is_golden_circle_user", goldenCircleModel.isActive())
                UserPreferences.getInstance().putString("golden_circle_duration_string", goldenCircleModel.getDurationString(), false)
                // A missing expiry date is stored as an empty string rather than skipped.
                UserPreferences.getInstance().putString("golden_circle_expiry_date", if (goldenCircleModel.getExpiryDate() != null) DateFormatter.format(goldenCircleModel.getExpiryDate()) else "", false)
            }
            // A new UserPreferences built on the application context, separate from the
            // UserPreferences.getInstance() used for the golden circle keys.
            val currentPrefs = UserPreferences(AmApplication.getContext())
            val firstName = profileModel.getFirstName()
            if (firstName != null) {
                sessionStore.value.setFirstName(firstName)
            }
            val lastName = profileModel.getLastName()
            if (lastName != null) {
                sessionStore.value.setLastName(lastName)
            }
            val emailInfo = profileModel.getEmail()
            if (emailInfo != null && emailInfo.value != null) {
                sessionStore.value.putEncrypted("user_email", emailInfo.value)
            }
            val planNameType = profileModel.getPlanName()
            currentPrefs.putString("plan_name_type", planNameType, false)
            currentPrefs.putString("plan_name", FileShareUtils.formatPlanName(planNameType), false)
            // Case-insensitive match, so 'circlesswitch' and 'CIRCLESSWITCH' both set the flag to
            // true, and any other plan name stores false.
            val isCirclesSwitchPlan = planNameType.equals("CirclesSwitch", ignoreCase = true)
            currentPrefs.putBoolean("is_circles_switch_user", isCirclesSwitchPlan)
            currentPrefs.setPlanTerminationDate(profileModel.getTerminationDate())
            // Banner and port-in flags change only when the switch model is present; otherwise
            // their earlier values stay.
            if (profileModel.getCirclesSwitchModel() != null) {
                currentPrefs.putBoolean("is_upgrade_banner_available", profileModel.getCirclesSwitchModel().isUpgradeBannerAvailable())
                currentPrefs.putLong("upgrade_banner_available_until_ms", profileModel.getCirclesSwitchModel().getUpgradeBannerAvailableUntilMs())
                currentPrefs.putBoolean("is_portin_banner_available", profileModel.getCirclesSwitchModel().isPortinBannerAvailable())
                currentPrefs.putBoolean("is_portin_pending", profileModel.getCirclesSwitchModel().isPortinPending())
            }
            // The plan name is also stored as user_type in the credentials preferences and sent as
            // the analytics user property of the same name.
            CredentialsPreferences.getInstance().putString("user_type", planNameType, false)
            DashboardUtils.firebaseAnalytics.setUserProperty("user_type", planNameType)
            val planModel = dashboardData.mPlanModel
            // The unlimited-data flag is written only when both the plan and its data plan exist;
            // otherwise the stored flag keeps its last value.
            if (planModel != null && planModel.getDataPlan() != null) {
                PreferenceStore.getInstance().putBoolean("is_unlimited_data", dashboardData.mPlanModel.getDataPlan().isUnlimited())
            }
        }
        listenerProxy.onDashboardLoaded(ResultConverter.convert(result), dashboardData)
    }

    override fun showBalance(result: ApiResult, billPayNowResponse: BillPayNowResponse) {
        listenerProxy.onStatusLoaded(ResultConverter.convert(result), billPayNowResponse)
    }

    override fun onRefreshStarted(result: ApiResult) {
        listenerProxy.onRetry(ResultConverter.convert(result))
    }

    override fun fetchCurrentPlan(): ApiEvent {
        return transportManager.devicePlanDetails
    }

    override fun showPlanOptions(result: ApiResult, topCountryList: List<CountryModel>, countryList: List<CountryModel>) {
        listenerProxy.onPlansLoaded(ResultConverter.convert(result), topCountryList, countryList)
    }

    override fun fetchReferral(): ApiEvent {
        return transportManager.bonusScreenData
    }

    override fun fetchOffers(): ApiEvent {
        return transportManager.customizeScreenData
    }

    override fun fetchPlan(bonusId: String): ApiEvent {
        return transportManager.doActivateBonus(bonusId)
    }

    override fun fetchNotifications(): ApiEvent {
        return transportManager.zendeskTickets
    }

    override fun fetchWallet(): ApiEvent {
        return transportManager.billHistoryDetails
    }

    override fun resendOtp(passcodeValue: String): ApiEvent {
        return transportManager.verifyUserPasscode(passcodeValue)
    }

    override fun showEmpty(result: ApiResult) {
        listenerProxy.onRefresh2(ResultConverter.convert(result))
    }

    override fun showRates(result: ApiResult, ratesModel: RatesModel) {
        listenerProxy.onRatesLoaded(ResultConverter.convert(result), ratesModel)
    }

    override fun showTickets(result: ApiResult, zendeskTicketModelList: MutableList<ZendeskTicketModel>) {
        listenerProxy.onTicketsLoaded(ResultConverter.convert(result), zendeskTicketModelList)
    }


    /**
     * Checks only the name's ending after lowercasing with the default locale. 'Photo.JPG' gives
     * true and 'scan.pdf' gives false, and null or empty names give false; only .jpg, .jpeg, .png
     * and .bmp count.
     */
    fun isImageFileName(filePath: String?): Boolean {
        var isValid = false
        if (!TextUtils.isEmpty(filePath)) {
            val lowerCase = filePath!!.toLowerCase(Locale.getDefault())
            isValid = (lowerCase.endsWith(".jpg")
                    || lowerCase.endsWith(".png")
                    || lowerCase.endsWith(".jpeg")
                    || lowerCase.endsWith(".bmp"))
        }
        return isValid
    }

    fun updateProfileCache(model: UserProfileModel?) {
        val currentPrefs = UserPreferences(AmApplication.getContext())
        // Throws NullPointerException for a null model before any preference is written.
        model!!
        val firstName = model.getFirstName()
        if (firstName != null) {
            sessionStore.value.setFirstName(firstName)
        }
        val lastName = model.getLastName()
        if (lastName != null) {
            sessionStore.value.setLastName(lastName)
        }
        val avatarExternalId = model.getAvatarId()
        // Read before the write below, so the later comparison sees the id from the previous save,
        // not the new one.
        val storedAvatarExternalId = currentPrefs.getAvatarExternalId()
        if (avatarExternalId != null) {
            currentPrefs.putString("avatar_external_id", avatarExternalId, false)
        }
        // The port-in flag and nickname are written on every call, unlike the names, which are
        // skipped when null.
        currentPrefs.putBoolean("port_in", model.isShowPortIn())
        currentPrefs.putString("nick_name", model.getNickName(), false)
        // All avatar handling below runs only when the model carries an avatar id.
        if (model.getAvatarId() != null) {
            val avatarExternalId2 = model.getAvatarId()
            val otherAvatarExternalId = storedAvatarExternalId
            var avatarLocalPath = currentPrefs.getAvatarLocalPath()
            // Strip leading and trailing characters up to and including ' '
            var startIndex = 0
            // For an empty stored path, endIndex starts at -1, the loop never runs and the trimmed
            // result is empty.
            var endIndex = avatarLocalPath.length - 1
            var trimStarted = false
            while (startIndex <= endIndex) {
                // The first phase scans from the start until it finds a character above ' ', then
                // the second scans back from the end; for example, '  /a/b.png ' becomes
                // '/a/b.png'.
                val isEndWhitespace = if (!trimStarted) avatarLocalPath[startIndex] else avatarLocalPath[endIndex]
                val isWhitespaceChar = isEndWhitespace <= ' '
                if (!trimStarted) {
                    if (!isWhitespaceChar) {
                        trimStarted = true
                    } else {
                        startIndex++
                    }
                } else if (isWhitespaceChar.not()) {
                    break
                } else {
                    endIndex--
                }
            }
            val trimmedAvatarLocalPath = avatarLocalPath.subSequence(startIndex, endIndex + 1).toString()
            val imgDirPath = AmApplication.getContext().filesDir.absolutePath
            // A stored path inside the app's files directory is dropped from both the preference
            // and the local variable, which makes the emptiness check further down true.
            if (trimmedAvatarLocalPath.startsWith(imgDirPath)) {
                currentPrefs.putString("avatar_local_path", "", false)
                avatarLocalPath = ""
            }
            currentPrefs.putString("avatar_external_id", avatarExternalId2, false)
            // An empty id means no avatar. Both avatar keys are blanked and the profile cache is
            // cleared, and the method returns before the account cache check.
            if (TextUtils.isEmpty(avatarExternalId2)) {
                currentPrefs.putString("avatar_external_id", "", false)
                currentPrefs.putString("avatar_local_path", "", false)
                AmApplication.getComponent().getRepositories().getDashboardRepository().getCache().getProfileCache().clear()
                return
            }
            currentPrefs.putString("avatar_external_id", avatarExternalId2, false)
            // The account repository cache is cleared when the id differs from the one stored
            // before this call, or when no local copy remains. For example, stored 'a1' and new
            // 'a2' clears it, while the same id with a path outside the files directory leaves it.
            if (avatarExternalId2 != otherAvatarExternalId || TextUtils.isEmpty(avatarLocalPath)) {
                AmApplication.getComponent().getRepositories().getAccountRepository().getCache().clear()
            }
        }
    }

}
