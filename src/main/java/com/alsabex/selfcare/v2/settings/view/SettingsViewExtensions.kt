package com.alsabex.selfcare.v2.settings.view

import android.os.Bundle
import app.analytics.actions.ActionTracker
import app.deeplink.DeepLinkCallback
import app.roaming.RoamingInfo
import app.roaming.model.RoamingPopupItem
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

// Readings of settings and roaming models as the settings screens use them.

/** Body of the roaming confirmation dialog; null falls back to the default text. */
fun RoamingPopupItem.message(): String? = description

/** The value the roaming switch is set to when this option is confirmed ("true"/"false"). */
fun RoamingPopupItem.toggleValue(): String? = value

/** The roaming setting key: roaming_status, roaming_cap or roaming_spending_alert. */
val RoamingInfo.type: String get() = apiKey

/** The options offered for the setting. */
val RoamingInfo.items: List<RoamingPopupItem> get() = list

/** The option currently chosen. */
val RoamingInfo.selectedValue: String get() = selectedItem

/** A roaming option picked on the hub opens the roaming status update screen (3017). */
val SettingsViewModel.ViewEvent.ShowPlan.targetId: Int get() = 3017

/** Arguments of the update screen: the picked option and the setting's path. */
val SettingsViewModel.ViewEvent.ShowPlan.extras: Bundle
    get() = Bundle().apply {
        putParcelable("roaming_item", plan)
        putString("x-path", "settings-roaming-status")
    }

/** Passes a widget's [action] to the host's tracker, which opens what it points to. */
fun ActionTracker.handleAction(action: Action) = track(action)

/**
 * Opens the deep link [path] through the host activity; the flags travel in the arguments.
 */
fun BaseFragment.openDeepLink(path: String, addToBackStack: Boolean, clearTop: Boolean) {
    val args = Bundle().apply {
        putBoolean("add_to_back_stack", addToBackStack)
        putBoolean("clear_top", clearTop)
    }
    (activity as? DeepLinkCallback)?.handleDeeplink(path, screenTag, args)
}
