package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

/** The port-in status card shown on the help screen while a number transfer is under way. */
class HelpPortinStatusItem(val data: HelpResponse.PortInStatus) : HelpSectionItems(HelpEnum.PORTIN_STATUS_ITEM.ordinal)
