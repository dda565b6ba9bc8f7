package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

/** The top FAQs block of the help screen, listed in a nested list. */
class HelpDynamicFaqsItem(val topFaqs: HelpResponse.TopFaqs) : HelpSectionItems(HelpEnum.DYNAMIC_FAQS_ITEM.ordinal)
