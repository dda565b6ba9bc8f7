package com.alsabex.selfcare.core.repository

import api.AddonService
import api.ApiResult
import app.api.AccountService
import app.api2.ApiHelper
import app.api2.CoreApi
import app.api2.NetworkDiagnosisApi
import app.api2.ServiceApi
import app.eventbus.EventBus
import app.flags3.LoginFlags
import app.insurance.data.UserPreferences
import app.login.network.LoginApi
import app.model.BillPayNowResponse
import app.model.ComboPlanModel
import app.model.ConnectionInfo
import app.model.DevicePlanModel
import app.model.PlanChangeModel
import app.model.PromoResult
import app.mapper.ApiResponseMapper
import app.mapper.ResponseMapper
import errors.ErrorMapper
import promo.code.PromoCodeResponse
import app.model.ReferralCodeModel
import app.profile.api.ProfileApi
import app.rollover.RolloverApi
import app.tracking.TrackingCallbacks
import app.voucher.remote.VoucherApi
import apimodels.CountryModel
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.account.BonusHistoryModel
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.PortInState
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.PlanUpgradeModel
import com.alsabex.api.model.account.SubscribeAction
import com.alsabex.api.model.account.UserProfileModel
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.core.controller.transport.TransportLayerException
import com.alsabex.selfcare.data.model.BonusScreenDataModel
import com.alsabex.selfcare.data.model.CustomizeDataModel
import com.alsabex.selfcare.data.model.DashboardDataModel
import com.alsabex.selfcare.data.model.LeaderBoardScreenData
import com.alsabex.selfcare.data.model.PortInStatusModel
import com.alsabex.selfcare.data.model.ProfileDataModel
import com.alsabex.selfcare.data.model.RatesModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import feedapi.FeedApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mapper.BoostService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import request.ChurnRequest
import retrofit2.HttpException
import service.ChurnService
import views.AccountView
import views.ErrorView
import views.UserProfileView
import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The app's account transport ([AccountService]): each request goes out on the io scheduler through
 * the app's Retrofit APIs, and its answer, read into the screens' model, is posted on the [EventBus]
 * to the subscribed [AccountView]s, [UserProfileView]s and [ErrorView]s (the account gateway and the
 * settings manager), each on its own handler. A failed request posts the failed [ApiResult] with an
 * empty model. Requests that change the account reload the dashboard once they succeed.
 */
class TelcoRepositoryV4(
    private val eventBus: EventBus,
    private val gson: Gson,
    private val coreApi: CoreApi,
    private val addonService: AddonService,
    private val voucherApi: VoucherApi,
    private val apiHelper: ApiHelper,
    private val churnApi: ChurnService.Api,
    val tracker: TrackingCallbacks,
    private val networkDiagnosisApi: NetworkDiagnosisApi,
    private val loginApi: LoginApi,
    private val rolloverApi: RolloverApi,
    private val boostService: BoostService,
    private val userPreferences: UserPreferences,
    private val profileApi: ProfileApi,
    private val serviceApi: ServiceApi,
    private val feedApi: FeedApi,
    private val loginFlags: LoginFlags
) : AccountService {

    override fun fetchAccountStatus(): Disposable =
        load<DashboardDataModel>(coreApi.getDashboard()) { r, m -> view { it.showDashboard(r, m) } }

    override fun redeemCode(code: String?): Disposable =
        load<PromoCodeResponse>(coreApi.setPromoCode(code)) { r, m -> view { it.showUsage(r, ApiResponseMapper.CASE_1.apply(m) as PromoResult) } }

    /** The profile layout lists the saved payment card. */
    override fun fetchCardDetails(): Disposable = act(profileApi.getProfileInfo(), false)

    override fun fetchServiceStatus(): Disposable = act(loginApi.getUsers(emptyMap()).firstOrError(), false)

    /** [action] is the add-on or boost id; without a payment type the boost is paid with rewards. */
    override fun subscribePlan(action: String?, planRecurring: String?, paymentType: PaymentType?, addon: Boolean): Disposable =
        act(if (paymentType == null) boostService.buyWithRewards(action).toSingleDefault(Unit)
            else coreApi.buyBoost(action, planRecurring, paymentType.name, addon))

    override fun refresh() {
        fetchAccountStatus()
    }

    override fun fetchSettings(): Disposable = doSyncSettings(emptySet())

    override fun fetchProfile(product: String?): Disposable =
        load<UserProfileModel>(coreApi.getProfileDetails().map { (it as? JsonObject)?.get("userProfileModel") ?: it }) { r, m ->
            post(UserProfileView::class.java) { it.showUserProfile(r, m) }
        }

    /** The port-in request (its only caller is the port-in form's submit); the form hears the result through showEmpty. */
    override fun registerAccount(portingNumber: String?, donorNetwork: String?, startDate: Date?, docFileIds: HashMap<String, String>?,
                                 ownerName: String?, ownerIdType: String?, ownerIdNumber: String?): Disposable {
        val request = mapOf("porting_number" to portingNumber, "donor_network" to donorNetwork, "start_date" to startDate?.let { day(it) },
            "doc_file_ids" to docFileIds, "registered_owner_name" to ownerName, "registered_owner_id_type" to ownerIdType,
            "registered_owner_id_number" to ownerIdNumber)
        return coreApi.setPortIn(request).subscribeOn(Schedulers.io())
            .subscribe({ view { it.showEmpty(ApiResult.SUCCESS) } }, { e -> val r = failure(e); view { it.showEmpty(r) } })
    }

    override fun verifyOtp(otp: String?): Disposable = verifyUserPasscode(otp)

    override fun fetchBalance(): Disposable = fetchAccountStatus()

    override fun submitOrders(list: List<PlanChangeModel>?): Disposable = act(coreApi.setOrders(mapOf("items" to list)))

    override fun fetchVoucher(): Disposable = act(voucherApi.getVouchers(), false)

    override fun fetchNotifications(): Disposable = act(coreApi.getNotifications(), false)

    /** The plan comes with the dashboard. */
    override fun fetchPlan(currency: String?): Disposable = fetchAccountStatus()

    override fun fetchContacts(): Disposable = getSupportDetails()

    override fun updatePreferences(selections: Set<String>?): Disposable =
        act(coreApi.setSettings(mapOf("preferences" to selections.orEmpty().joinToString(","))), false)

    override fun fetchSubscriptionPlansSummary(): Disposable =
        load<PlanUpgradeModel>(apiHelper.planUpgrade(userPreferences.planNameType)) { r, m -> view { it.showPlanUpgrade(r, m) } }

    /** A stored setting is handed to the settings listeners under its key. */
    override fun updateSetting(settingKey: String, keySettingValue: Any?): Disposable =
        coreApi.setSettings(mapOf(settingKey to keySettingValue)).subscribeOn(Schedulers.io()).subscribe(
            { if (keySettingValue != null) post(UserProfileView::class.java) { it.putExtra(settingKey, keySettingValue) } },
            { e -> val r = failure(e); view { it.showLoading(r, false) } })

    override fun cancelPlan(wireNumber: String): Disposable = act(apiHelper.cancelPlanChangeRequest(wireNumber))

    override fun fetchAddons(): Disposable = getBoostAvailableDetails()

    override fun subscribeAddon(addonId: String?): Disposable = performSubscribeAction(SubscribeAction.subscribe, addonId)

    override fun unsubscribeAddon(addonCode: String?): Disposable = performSubscribeAction(SubscribeAction.unsubscribe, addonCode)

    /** The usage of one day: [range], [readingType] and [productType] are its day, month and year. */
    override fun fetchUsageByRange(range: Int, readingType: Int, productType: Int): Disposable =
        act(coreApi.getUsage(range, readingType, productType), false)

    override fun fetchTopUpOptions(): Disposable = act(rolloverApi.getRolloverDetails("data", false), false)

    /** The promotion on offer is the opt-in banner. */
    override fun fetchPromotions(): Disposable = act(networkDiagnosisApi.getBanner(), false)

    override fun fetchInvoices(): Disposable = getBillHistoryDetails()

    /** The uploaded file's id is posted with [url], the key it was uploaded for. */
    override fun uploadFile(url: String?, file: File?): Disposable {
        val part = file?.let { MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull())) }
        return load<JsonObject>(coreApi.uploadFile(part)) { r, m ->
            view { it.showTitledMessage(r, url.orEmpty(), m.get("file_id")?.takeIf { id -> !id.isJsonNull }?.asString.orEmpty()) }
        }
    }

    override fun fetchUsageByDate(date: Date): Disposable {
        val calendar = Calendar.getInstance().apply { time = date }
        return fetchUsageByRange(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR))
    }

    override fun performSubscribeAction(action: SubscribeAction?, planId: String?): Disposable =
        act(addonService.purchaseAddon(planId, (action ?: SubscribeAction.subscribe).name, null))

    override fun fetchRewards(): Disposable = act(feedApi.getFeed(1), false)

    override fun fetchReferrals(): Disposable =
        load<ReferralCodeModel>(coreApi.getReferralCode()) { r, m -> view { it.showAccountInfo(r, m) } }

    override fun fetchDeviceInfo(sim: String?): Disposable = act(loginApi.getUsers(mapOf("sim" to sim)).firstOrError(), false)

    override fun fetchDashboard(): Disposable = fetchAccountStatus()

    override fun getLeaderboardScreenData(): Disposable =
        load<LeaderBoardScreenData>(coreApi.getLeaderboard()) { r, m -> view { it.showLeaderboard(r, m) } }

    override fun getBonusHistoryListData(): Disposable =
        load<List<BonusHistoryModel>>(coreApi.getBonuses("earned")) { r, m -> view { it.showBonusHistory(r, m) } }

    override fun getRatesScreenData(countryIso: String?): Disposable =
        load<RatesModel>(coreApi.getRates(countryIso)) { r, m -> view { it.showRates(r, m) } }

    /** Read by the app's port-in mapper (ResponseMapper.portInStatusMapper, through PortInStatusParser), not by Gson. */
    override fun getPortInState(): Disposable =
        coreApi.getPortIn().map { ResponseMapper.portInStatusMapper.apply(JSONObject(it.toString())) as PortInStatusModel }
            .subscribeOn(Schedulers.io())
            .subscribe({ m -> view { it.showPortInStatus(ApiResult.SUCCESS, m) } },
                { e -> val r = failure(e); view { it.showPortInStatus(r, PortInStatusModel(null)) } })

    override fun doCreditCapBillPayNow(): Disposable =
        load<BillPayNowResponse>(coreApi.payCreditCapBill()) { r, m -> view { it.showBalance(r, m) } }

    /** All countries go in the second list; the backend marks no top countries. */
    override fun getCountryListData(): Disposable =
        load<JsonObject>(coreApi.getCountries()) { r, m ->
            // the answer holds the most asked-for countries and all of them, as the country list shows them
            val list = object : TypeToken<List<CountryModel>>() {}.type
            view { it.showPlanOptions(r, read(m.get("top_countries"), list), read(m.get("countries"), list)) }
        }

    override fun getPurchaseRedirectUrl(addonId: String?): Disposable =
        load<JsonObject>(coreApi.getPurchaseRedirect(addonId)) { r, m ->
            view { it.showToast(r, m.get("redirect_url")?.takeIf { url -> !url.isJsonNull }?.asString.orEmpty()) }
        }

    /** A refused code reaches the screen with the backend's title and message, which it shows. */
    override fun applyReferralCode(referralCode: String?): Disposable =
        coreApi.addReferralCode(referralCode).subscribeOn(Schedulers.io()).subscribe(
            { m -> view { it.showAccountInfo(ApiResult.SUCCESS, read(gson.toJsonTree(m), ReferralCodeModel::class.java)) } },
            { e -> val b = (e as? HttpException)?.let { ErrorMapper.map(it) }; view { it.showAccountInfo(failure(e), ReferralCodeModel(b?.title, b?.message)) } })

    override fun buyTalkCredit(addonId: String?): Disposable = act(coreApi.buyTalkCredit(addonId))

    override fun upgradePlan(startDate: Date): Disposable = act(coreApi.setUpgrade(day(startDate)))

    override fun getProfileScreenData(): Disposable =
        load<ProfileDataModel>(coreApi.getProfileDetails()) { r, m -> view { it.showProfile(r, m) } }

    override fun getBoostAvailableDetails(): Disposable =
        load<List<BoostAddonModel>>(coreApi.getBoostAddons()) { r, m -> view { it.showBoostAddons(r, m) } }

    override fun cancelPorting(portingNumber: String?): Disposable =
        load<PortInState>(coreApi.cancelPortIn(portingNumber)) { r, m -> view { it.showPortInStatus(r, PortInStatusModel(m)) } }

    override fun getCirclesZeroUpgradeDetails(): Disposable =
        load<PlanUpgradeModel>(coreApi.getUpgrade()) { r, m -> view { it.showPlanUpgrade(r, m) } }

    override fun getDevicePlanDetails(): Disposable =
        load<List<DevicePlanModel>>(coreApi.getDevicePlans()) { r, m ->
            val summary = gson.fromJson(JsonObject(), ComboPlanModel::class.java)
            view { it.showDataList(r, m, summary) }
        }

    override fun getBonusScreenData(): Disposable =
        load<BonusScreenDataModel>(coreApi.getBonuses("breakup")) { r, m -> view { it.showBonusScreen(r, m) } }

    override fun getCustomizeScreenData(): Disposable =
        load<CustomizeDataModel>(coreApi.getCustomize()) { r, m -> view { it.showCustomize(r, m) } }

    override fun doActivateBonus(bonusId: String?): Disposable = act(coreApi.activateBonus(bonusId))

    override fun getZendeskTickets(): Disposable =
        load<List<ZendeskTicketModel>>(coreApi.getZendeskTickets()) { r, m -> view { it.showTickets(r, m) } }

    override fun getBillHistoryDetails(): Disposable =
        load<BillHistoryModel>(coreApi.getBillHistory()) { r, m -> view { it.showOffers(r, m) } }

    /** The passcode screen's buttons stay enabled only when the passcode was right. */
    override fun verifyUserPasscode(passcode: String?): Disposable =
        load<JsonObject>(coreApi.verifyPasscode(passcode)) { r, _ -> view { it.setButtonsEnabled(r, r.success) } }

    /** Deactivation is a churn request that terminates the account; the settings listeners then reset. */
    override fun doDeactivation(): Disposable =
        churnApi.requestChurn(ChurnRequest(true, "", "")).subscribeOn(Schedulers.io()).subscribe(
            { post(UserProfileView::class.java) { it.reset() } },
            { e -> val r = failure(e); view { it.showLoading(r, false) } })

    override fun getSupportDetails(): Disposable =
        load<ConnectionInfo>(coreApi.getSupportDetails()) { r, m ->
            post(ErrorView::class.java) { it.showConnectionInfo(r, if (r.success) m else null) }
        }

    /** Whole numbers within the Int range come back as Ints, the type the settings listeners read them as. */
    override fun doSyncSettings(keys: Set<String>?): Disposable =
        load<Map<String, Any?>>(coreApi.getSettings(keys.orEmpty().joinToString(","))) { r, m ->
            if (r.success) {
                val values = m.mapValues { (_, v) ->
                    (v as? Double)?.takeIf { it % 1.0 == 0.0 && it >= Int.MIN_VALUE && it <= Int.MAX_VALUE }?.toInt() ?: v
                }
                post(UserProfileView::class.java) { it.setExtras(values) }
            }
        }

    /** Posts [show] with the answer read as a [T], or with the failure and an empty [T]. */
    private inline fun <reified T> load(request: Single<*>, crossinline show: (ApiResult, T) -> Unit): Disposable {
        val type = object : TypeToken<T>() {}.type
        return request.map { read<T>(gson.toJsonTree(it), type) }
            .subscribeOn(Schedulers.io())
            .subscribe({ show(ApiResult.SUCCESS, it) }, { show(failure(it), read(null, type)) })
    }

    /** A request that only changes the account: the views hear it is done, and the dashboard reloads. */
    private fun act(request: Single<*>, reload: Boolean = true): Disposable =
        request.subscribeOn(Schedulers.io()).subscribe(
            { view { it.showLoading(ApiResult.SUCCESS, false) }; if (reload) fetchAccountStatus() },
            { e -> val r = failure(e); view { it.showLoading(r, false) } })

    /** The answer's "result" when it is wrapped in one; an empty list or object when there is none. */
    private fun <T> read(json: JsonElement?, type: Type): T {
        val body = if (json is JsonObject && json.has("result")) json.get("result") else json
        val empty = if (Collection::class.java.isAssignableFrom(TypeToken.get(type).rawType)) JsonArray() else JsonObject()
        return gson.fromJson(if (body == null || body.isJsonNull) empty else body, type)
    }

    private fun failure(error: Throwable): ApiResult {
        tracker.reset()
        // An HTTP error carries the backend's {"error": {code, title, message}}.
        val backend = (error as? HttpException)?.let { ErrorMapper.map(it) }
        return ApiResult.failure(error as? TransportLayerException
            ?: backend?.let { TransportLayerException(it.errorCode, it.title ?: "", it.message) }
            ?: TransportLayerException(-1, "", error.message))
    }

    private fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    private fun view(deliver: (AccountView) -> Unit) = post(AccountView::class.java, deliver)

    private fun <V> post(type: Class<V>, deliver: (V) -> Unit) = eventBus.post(type, deliver)

    /** Hands every call on to the registered [AccountView]s; raw transport answers arrive here. */
    @JvmField val transportListener: AccountView = java.lang.reflect.Proxy.newProxyInstance(
        AccountView::class.java.classLoader, arrayOf(AccountView::class.java)
    ) { _, method, args ->
        if (method.declaringClass == Any::class.java) method.invoke(this, *(args ?: emptyArray()))
        else { view { method.invoke(it, *(args ?: emptyArray())) }; null }
    } as AccountView

    /** Told when the account settings changed; syncs them again. */
    @JvmField val settingsListener = SettingsListener { fetchSettings() }

    /** Hears that the account settings changed. */
    fun interface SettingsListener {
        fun notifyChanged()
    }
}
