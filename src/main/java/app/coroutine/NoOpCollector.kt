/*
 * A flow collector whose emit takes any value and discards it.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

public object NoOpCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // do nothing
    }
}
