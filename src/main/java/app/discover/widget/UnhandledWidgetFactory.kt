/*
 * Each create call returns a new UnhandledWidget as the CardRenderer and passes it the
 * DiscoverInstrumentation this factory holds.
 */
package app.discover.widget

import com.alsabex.selfcare.noncircles.ui.velrivel.widget.UnhandledWidget
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import garvomex.CardRenderer

class UnhandledWidgetFactory(private val instrumentation: DiscoverInstrumentation) :
    WidgetFactory {
    override fun create(): CardRenderer {
        return UnhandledWidget(instrumentation)
    }
}
