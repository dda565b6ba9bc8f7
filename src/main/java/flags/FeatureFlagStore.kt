package flags

/** Holds the app's feature flags; refreshed once a remote config fetch completes. */
fun interface FeatureFlagStore {
    /** Re-reads the flag values from the activated remote config. */
    fun refresh()
}
