package da

import app.roaming.SettingsItem
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.SettingsEnum

/**
 * The parental-control row of the settings list: the option's texts, its detail page texts, the
 * rule link and its action, and whether the control is on.
 */
data class ParentalControlItem(
    val title: String?,
    val description: String?,
    val header: String?,
    val subHeader: String?,
    val body: String?,
    val footer: String?,
    val ruleText: String?,
    val actionText: String?,
    val action: Action?,
    val checked: Boolean,
    val actionColor: String? = null
) : SettingsItem {
    override val id: Int = SettingsEnum.PARENTAL_CONTROL_ITEM.ordinal

    /** The detail dialog's second line. */
    val subtitle: String? get() = subHeader

    /** True while the user is subscribed to parental control. */
    val subscribed: Boolean get() = checked
}
