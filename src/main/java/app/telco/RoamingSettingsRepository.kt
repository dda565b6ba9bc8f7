package app.telco

import app.api2.ServiceApi as ApiMapper
import app.api2.CoreApi as ApiPreferences
import app.api2.SettingsApi
import app.config.EnvironmentConfig
import app.dashboard5.FlowableRetryTransformer
import featureflags.FeatureFlags
import featureflags.FeatureFlags.FeatureFlagsProvider
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import app.mapper.ModelMapper3
import app.mapper.ResponseBodyMapper
import app.mapper.TempTokenStore
import app.payment.prefs.PaymentPreferences as UserRepository
import app.roaming.model.ProfileData
import app.roaming.model.RoamingResponse
import app.roaming.model.RoamingStatus
import app.roaming.model.SettingsAddonRequest
import app.roaming.model.TelcoSettingsResponse
import app.rx.mappers.ResponseMapper
import app.roaming.SettingAboutItem as AboutItem
import app.roaming.AnalyticsItem
import app.roaming.ResetItem
import app.roaming.SecurityItem
import app.roaming.SettingsItem
import app.roaming.SettingRoamingItem
import app.util3.AppUtils
import filter.ResponseFilter
import io.reactivex.internal.operators.single.SingleObserveOn
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.Single

class RoamingSettingsRepository(val api: TelcoSettingsApi,
                                val preferences: ApiPreferences,
                                val repository: SettingsApi,
                                val mapper: ApiMapper,
                                val featureFlags: EnvironmentConfig,
                                val userRepository: UserRepository,
                                @JvmField val emailStore: UserPreferences,
                                val vendorCache: CredentialsPreferences,
                                val scheduler: TempTokenStore) {

    /**
     * Emits the analytics item only while the flag is on, otherwise completes without emitting;
     * the status is read at call time.
     */
    fun observeStatus(): Observable<SettingsItem> {
        return if(FeatureFlagsProvider.create().isGoogleAnalyticsItemEnabled()) {
            Observable.just(AnalyticsItem(emailStore.gaStatus.get()))
        } else {
            Observable.empty()
        }
    }

    /**
     * accountNo and telco are sent as the request's accountNumber and contract.
     */
    open fun fetchRoamingSettings(accountNo: String, settingsKey: String, telco: String): Single<TelcoSettingsResponse> {
        val addonRequest = SettingsAddonRequest(
                accountNumber   = accountNo,
                settingValue    = telco,
                settingName     = settingsKey)
        return repository.fetchTelcoSettings(addonRequest)
    }

    /**
     * Writes value under the ecosystem key, with key as column id and a fresh random id per call.
     */
    open fun fetchEcosystemSetting(value:Any, key: String): Single<JSONObject> {
        var req= ProfileData(
                key       = "ecosystem",
                column_id = key,
                Item      = value,
                random_id = AppUtils.randomId().toString())

        // subscribe on the background scheduler, observe on the main thread, retry, then map the response
        return io.reactivex.internal.operators.single.SingleMap(
                SingleObserveOn(repository.setSettingsObject(req).subscribeOn(io.reactivex.schedulers.Schedulers.io()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(FlowableRetryTransformer(0L)),
                ResponseMapper.errorBodyToJsonMapper as io.reactivex.functions.Function<Any, JSONObject>)
    }

    /**
     * optionFilter runs before both mappers, so a rejected response ends the stream empty and
     * nothing is mapped.
     */
    fun mapRoamingResponse(roamingResponse: RoamingResponse): Observable<SettingsItem> {
        return Observable.just(roamingResponse)
                .filter(ResponseFilter.optionFilter)
                .map(ResponseBodyMapper.CASE_4)
                .map(ModelMapper3.parentalParser) as Observable<SettingsItem>
    }

    fun createRoamingResetItem(): SettingsItem {
        return AboutItem(3002)
    }

    /**
     * Emits only when the user repository reports the security setting enabled.
     */
    fun observeSecuritySetting(): Observable<SettingsItem> {
        return if(userRepository.isSecuritySettingEnabled()) {
            Observable.just(SecurityItem(3010))
        } else {
            Observable.empty()
        }
    }

    /**
     * A new flags provider is created on each call, so the flag is read fresh every time.
     */
    fun observeResetItem(): Observable<SettingsItem> {
        return if(FeatureFlagsProvider.create().hasResetItem()) {
            Observable.just(ResetItem())
        } else {
            Observable.empty()
        }
    }

    fun clearRoaming(): Observable<SettingsItem> {
        return if(FeatureFlagsProvider.create().hasResetItem()) {
            Observable.empty()
        } else {
            Observable.empty()
        }
    }

    /** Flags read at call time for the roaming status block. */
    val featureConfig: FeatureFlags get() = FeatureFlagsProvider.create()

    /** The telco settings API that serves the roaming status. */
    val settingsApi: TelcoSettingsApi get() = api

    /** Holder of the roaming status key. */
    val inAppConfig: Companion get() = Companion

    /** Disabled roaming row shown when the status cannot be read. */
    fun getRoamingErrorItem(): SettingsItem =
            SettingRoamingItem(null, null, null, null, false, null, emptyList(), "", "roaming_status")

    /** The telco settings API that sets the roaming cap. */
    val roamingApi: TelcoSettingsApi get() = api

    /** Gives the account a roaming cap is set for. */
    val accountProvider: RoamingSettingsRepository get() = this

    /** The signed-in user's id, which scopes the account's roaming cap. */
    fun currentAccountId(): String = vendorCache.userId

    /** Reads the roaming settings by key. */
    val roamingDataSource: RoamingSettingsRepository get() = this

    /** The telco settings stored under [key], keyed by setting name. */
    fun fetchRoamingInfo(key: String): Single<Map<String, RoamingStatus>> = api.fetchSettings(key)

    companion object {
        /** The telco settings the settings list reads: roaming status, cap and spending alert, parental control. */
        const val ROAMING_STATUS_API_KEY = "roaming_status,roaming_cap,roaming_spending_alert,parental_control"
    }

    /** The row the settings list always shows, also when its load fails. */
    fun getDefaultItem(): SettingsItem = createRoamingResetItem()
}
