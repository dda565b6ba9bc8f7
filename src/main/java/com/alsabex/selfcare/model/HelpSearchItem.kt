package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

/** The search field at the top of the help screen; a tap opens the FAQ search. */
class HelpSearchItem : HelpSectionItems(HelpEnum.SEARCH_ITEM.ordinal)
