package insurance

/** A reload of the insurance page: whether it skips the cache and what asked for it. */
data class InsuranceRequest(val force: Boolean, val source: Source) {

    /** What started the reload. */
    sealed class Source {
        /** A popup shown over the page was closed. */
        object Popup : Source()
    }
}
