package discover.tracking

/**
 * These are analytics calls for the events screens; the position arguments are plain ints passed
 * by the caller.
 */
interface EventsTracker {
    fun trackSearch(type: String, constraint: String?, res: Int, category: Int)
    fun trackItemClick(
        identifierId: String,
        identifierType: String,
        position: Int,
        title: String,
        sectionPosition: Int,
        itemPosition: Int
    )
    fun trackScreenView()
    fun trackShare(title: String, id: String, type: String, data: Map<String, String>)
    fun trackDismiss()
    fun trackTabSelected(name: String, initView: String)
    fun trackToggle(type: String, position: Int)
    /** A poll's vote toggle: the poll and the chosen choice (null when none is chosen). */
    fun trackToggle(pollId: String, choiceId: String?)
    /** The poll widget's "see results" click. */
    fun trackPollResultsClick()
    /** The poll widget's "suggest a question" click. */
    fun trackSuggestQuestion()
}
