/*
 * Declares the help-page analytics events that screens report. It adds default support-row
 * handlers that forward to the click events, and a small in-memory cache of help rows that lasts
 * for the life of the process.
 */
package app.help.tracking

import com.alsabex.selfcare.model.HelpSectionItems

interface HelpTracker {
    fun trackHelpPageViewed()
    fun trackArticlePageViewed()
    fun trackCategoryViewed(abTest: Boolean)
    fun trackSectionViewed(abTest: Boolean)

    fun trackEmailClick()
    fun trackLiveChatClick()
    fun trackVoicemailClick()

    fun trackDynamicFaqClick(id: Long, idType: String)
    fun trackSearchSubmit(query: String)
    fun trackSearchResults(results: List<String>)

    fun trackNeedMoreClick(id: Long, title: String?, abTest: Boolean)
    fun trackContactUsClick(abTest: Boolean)
    fun trackSectionFooterClick(id: Long, title: String?, abTest: Boolean)

    fun trackSearchClick()
    fun trackCategoryClick(id: Long, name: String, abTest: Boolean)
    fun trackArticleClick(id: Long, name: String, abTest: Boolean)
    fun trackSectionClick(id: Long, name: String, abTest: Boolean)

    fun trackButtonClick(name: String?)

    /** The support rows' taps, under the names the support list calls. */
    fun onLiveChatClicked() = trackLiveChatClick()
    fun onEmailClicked() = trackEmailClick()
    fun onVoicemailClicked() = trackVoicemailClick()

    /** The help rows from the last load in this process, shown first on the next visit. */
    fun loadCachedData(): List<HelpSectionItems> = cachedSections

    fun saveCachedData(items: List<HelpSectionItems>) {
        cachedSections = items
    }

    companion object {
        @Volatile
        private var cachedSections: List<HelpSectionItems> = emptyList()
    }
}
