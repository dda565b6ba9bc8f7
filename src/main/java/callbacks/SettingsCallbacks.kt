package callbacks

import da.ParentalControlItem

/**
 * What the settings hub's rows and dialogs may ask of the screen: reset the settings, switch
 * auto-boost, subscribe to or leave parental control and switch roaming. The screen registers one
 * with FragmentHelpers.callbackRegistry.
 */
class SettingsCallbacks(
    val onReset: () -> Unit,
    val onBoostToggle: (Boolean) -> Unit,
    val onSettingsUpdate: (ParentalControlItem) -> Unit,
    val onRoamingToggle: (Boolean) -> Unit
)
