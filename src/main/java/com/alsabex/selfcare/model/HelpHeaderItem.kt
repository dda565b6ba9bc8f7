package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

/** A section title of the help screen; the show-all one is drawn as the link to all topics. */
class HelpHeaderItem(val title: String?, isShowAll: Boolean) :
    HelpSectionItems((if (isShowAll) HelpEnum.TITLE_ITEM else HelpEnum.HEADER_ITEM).ordinal)
