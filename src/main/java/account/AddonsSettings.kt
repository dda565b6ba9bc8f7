package account

import com.alsabex.api.model.account.ExtraAddonModel

/** Which add-on groups (data, calls, SMS) are shown or disabled, why, and the extra add-ons of each. */
data class AddonsSettings(
    val dataVisible: Boolean = false,
    val callsVisible: Boolean = false,
    val smsVisible: Boolean = false,
    val dataDisabled: Boolean = false,
    val callsDisabled: Boolean = false,
    val smsDisabled: Boolean = false,
    val dataDisabledMessage: String? = null,
    val callsDisabledMessage: String? = null,
    val smsDisabledMessage: String? = null,
    val dataAddons: List<ExtraAddonModel> = emptyList(),
    val callsAddons: List<ExtraAddonModel> = emptyList(),
    val smsAddons: List<ExtraAddonModel> = emptyList()
)
