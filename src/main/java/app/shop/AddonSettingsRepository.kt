package app.shop

import app.api2.SettingsApi
import app.roaming.model.SettingsAddonRequest
import app.roaming.model.TelcoSettingsResponse
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

/**
 * Changes a plan setting offered as an add-on through the telco settings API: the setting type
 * and value, for the account the setting id names.
 */
class AddonSettingsRepository(api: SettingsApi = KoinJavaComponent.get(SettingsApi::class.java)) : planrepo.PlanRepository(api) {

    fun updateAddon(settingType: String, settingValue: String, settingId: String): Single<TelcoSettingsResponse> =
        api.fetchTelcoSettings(SettingsAddonRequest(accountNumber = settingId, settingName = settingType, settingValue = settingValue))

    /** Activates the bonus add-on a bonus popup offers; [settingId] is the popup's key (its subtitle). */
    fun fetch(settingId: String): Single<TelcoSettingsResponse> = updateAddon("bonus", "activate", settingId)
}
