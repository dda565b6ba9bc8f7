package instrumentation

import com.alsabex.instrumentation.clevertap.model.Analytics

/**
 * A model that carries the analytics event the backend attached to it.
 */
interface Instrumentable {
    val analytics: Analytics?
}
