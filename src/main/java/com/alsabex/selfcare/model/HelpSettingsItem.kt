package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

/** A help-screen row for one of the backend's other items (FAQ, live chat, tickets, speed test...). */
class HelpSettingsItem(val data: HelpResponse.OtherItem) : HelpSectionItems(HelpEnum.SETTINGS_ITEM.ordinal)
