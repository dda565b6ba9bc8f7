package roaming

import app.roaming.SettingRoamingItem
import app.roaming.model.RoamingPopupItem

/** Builds the roaming settings row from a roaming status: the radio state, its texts and its options. */
fun RoamingInfoItem(
    title: String,
    subtitle: String,
    radioSelected: Boolean?,
    radioProcessing: String?,
    radioVisible: Boolean,
    type: String?,
    list: List<RoamingPopupItem>,
    selected: String,
    identifier: String
): SettingRoamingItem =
    SettingRoamingItem(title, subtitle, radioSelected, radioProcessing, radioVisible, type, list, selected, identifier)
