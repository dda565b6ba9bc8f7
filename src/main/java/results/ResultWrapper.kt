package results

/** A stored record that yields the value it wraps (a stored impression yields its campaign id). */
interface ResultWrapper {
    fun unwrap(): Any?
}
