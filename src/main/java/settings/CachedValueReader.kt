package settings

/** Reads one value from the settings provider, through [SettingsCache]. */
interface CachedValueReader {
    fun readCachedValue(): String?
}
