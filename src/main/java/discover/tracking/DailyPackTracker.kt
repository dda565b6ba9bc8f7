package discover.tracking

interface DailyPackTracker {
    data class GiveawayMeta(
        val id: String?,
        val name: String,
        val sectionName: String?,
        val position: Int,
        val category: String,
        val date: String,
    ) {
        /**
         * The name field is not in this map. A null id or sectionName stays in the map as a null
         * value.
         */
        fun toMap() = mapOf(
            "giveAwayContentId" to id,
            "sectionName" to sectionName,
            "contentPosition" to position,
            "giveAwayType" to category,
            "giveAwayDate" to date
        )
    }

    fun trackOpen(giveaway: GiveawayMeta)
    fun trackClose()
    fun trackView()
    fun trackUnlock(giveaway: GiveawayMeta)
    fun trackSeeAll(sectionName: String)
    fun trackEventTile(eventLegacyTags: Map<String, Any?>)
    fun trackSeeAllEvents(eventLegacyTags: Map<String, Any?>)
    fun trackSeeAllMovies(sectionName: String)
    fun trackGiveawayLink()

    /** A discover article row was opened. */
    fun trackArticleSelected(articleId: String) {}

    /** A discover article row was dismissed. */
    fun trackArticleDismissed(articleId: String) {}

    /** A discover movie was tapped; [movieContent] is its tracking data. */
    fun trackMovieClick(movieContent: Map<String, Any?>) {}
}
