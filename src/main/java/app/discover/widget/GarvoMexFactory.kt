/*
 * Produces a new GarvoMex renderer on each create call and shares the factory's
 * DiscoverInstrumentation with it.
 */
package app.discover.widget

import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import garvomex.CardRenderer

class GarvoMexFactory(private val instrumentation: DiscoverInstrumentation) : WidgetFactory {

    override fun create(): CardRenderer {
        return GarvoMex(instrumentation)
    }
}
