package forwarding

import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

/**
 * Passes each value on to [subject]. [kind] is the caller's variant; every variant behaves the same.
 */
class EventForwarder<T : Any>(private val subject: Subject<T>, private val kind: Int) : Consumer<T> {

    override fun accept(value: T) {
        subject.onNext(value)
    }
}
