package ids

import java.util.concurrent.atomic.AtomicLong

/** Ids for list items the server sent without one; each call gives a new id, never the same twice in a run. */
object IdGenerator {
    private val next = AtomicLong(Long.MIN_VALUE / 2)

    @JvmStatic
    fun nextId(): Long = next.getAndIncrement()
}
