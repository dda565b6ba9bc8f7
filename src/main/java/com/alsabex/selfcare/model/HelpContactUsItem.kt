package com.alsabex.selfcare.model

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.HelpEnum

/** The contact-us card of the help screen and the action it runs. */
class HelpContactUsItem(val title: String, val subtitle: String, val action: Action?) :
    HelpSectionItems(HelpEnum.CONTACT_US_ITEM.ordinal)
