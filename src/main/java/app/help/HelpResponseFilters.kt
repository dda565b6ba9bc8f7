package app.help

import com.alsabex.selfcare.help.data.HelpResponse
import io.reactivex.functions.Predicate

/** Passes a help response that has a top-FAQs section. */
object TopFaqsFilter : Predicate<HelpResponse> {
    override fun test(response: HelpResponse): Boolean = response.getTopFaqs() != null
}

/** Passes a help response that has an FAQ items section. */
object FaqItemsFilter : Predicate<HelpResponse> {
    override fun test(response: HelpResponse): Boolean = response.getFaqItems() != null
}

/** Passes a help response that has other (settings) items. */
object SettingsItemsFilter : Predicate<HelpResponse> {
    override fun test(response: HelpResponse): Boolean = response.getOtherItems().isNotEmpty()
}
