/*
 * Builds a new PollingGameWidget as the CardRenderer on every create call, passing along the
 * factory's DiscoverInstrumentation.
 */
package app.discover.widget

import com.alsabex.selfcare.noncircles.ui.velrivel.widget.PollingGameWidget
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import garvomex.CardRenderer

class PollingGameWidgetFactory(private val instrumentation: DiscoverInstrumentation) :
    WidgetFactory {
    override fun create(): CardRenderer {
        return PollingGameWidget(instrumentation)
    }
}
