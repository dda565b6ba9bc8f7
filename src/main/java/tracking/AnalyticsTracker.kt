package tracking

/** Parameters kept for the next analytics events, e.g. the port-in screen's uploaded file ids. */
interface AnalyticsTracker {
    /** Stores [value] under [key]; [commit] writes it at once instead of in the background. */
    fun setParameter(key: String, value: String?, commit: Boolean)
}
