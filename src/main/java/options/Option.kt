package options

/** One choice of an options list: the [key] reported when picked and the [value] shown. */
data class Option(val key: String? = null, val value: String? = null)
