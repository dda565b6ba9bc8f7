package app.model

/** A list answer: its [items] and the [summary] shown above them. */
class ListResult<T, S>(
    @JvmField val items: List<T> = emptyList(),
    @JvmField val summary: S? = null
)
