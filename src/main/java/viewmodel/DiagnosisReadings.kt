package viewmodel

/** A ping reading: its time in ms and how steady the line is, in percent. */
data class PingReading(val ping: Long) {
    /** The share of a one-second budget the ping left: 35 ms gives 96. */
    val stability: Int
        get() = ((1000L - ping.coerceIn(0L, 1000L)) / 10L).toInt()
}

/** A ping value as the diagnosis posts it: null while measuring, negative when it failed. */
fun Long?.handleResult(onLoading: () -> Unit = {}, onError: () -> Unit = {}, onDataLoaded: (PingReading) -> Unit = {}) {
    when {
        this == null -> onLoading()
        this < 0L -> onError()
        else -> onDataLoaded(PingReading(this))
    }
}

/** A speed rating as the diagnosis posts it: null while measuring, negative when it failed. */
fun Float?.handleResult(onLoading: () -> Unit = {}, onError: () -> Unit = {}, onDataLoaded: (Float) -> Unit = {}) {
    when {
        this == null -> onLoading()
        this < 0f -> onError()
        else -> onDataLoaded(this)
    }
}

/** A looked-up text (location, connection): empty while looking, null when the lookup failed. */
fun String?.handleResult(onLoading: () -> Unit = {}, onError: () -> Unit = {}, onDataLoaded: (String) -> Unit = {}) {
    when {
        this == null -> onError()
        isEmpty() -> onLoading()
        else -> onDataLoaded(this)
    }
}
