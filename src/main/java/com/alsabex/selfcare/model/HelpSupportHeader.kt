package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

/** The support-tickets row of the help screen. */
class HelpSupportHeader(val title: String?) : HelpSectionItems(HelpEnum.SUPPORT_ITEM.ordinal)
