/*
 * Registry that pairs each WidgetType with a parser and a widget factory; WidgetAdapter looks up
 * factories here when it creates rows. Four types are registered at construction, all sharing one
 * Gson and the instrumentation passed in. registerWidget can add or replace entries later.
 */
package widget

import app.discover.widget.CarouselWidgetFactory
import app.discover.widget.ExploreWidgetFactory
import app.discover.widget.GarvoMexFactory
import app.discover.widget.PollingGameWidgetFactory
import app.discover.widget.WidgetFactory
import com.alsabex.selfcare.noncircles.ui.velrivel.data.WidgetType
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.google.gson.Gson
import parsers.JsonWidgetParser
import parsers.PollingGameParser
import parsers.WidgetParser

class WidgetMapper(val instrumentation: DiscoverInstrumentation) {
    /**
     * The setter is private, but the map itself stays mutable, so entries can still change through
     * registerWidget or direct map access.
     */
    var factories = mutableMapOf<WidgetType, WidgetFactory>()
        private set

    var parsers = mutableMapOf<WidgetType, WidgetParser>()
        private set

    @JvmField val gson = Gson()

    init {
        registerWidget(
                WidgetType.POLLING_GAME,
                PollingGameParser(gson),
                PollingGameWidgetFactory(instrumentation)
        )
        registerWidget(
                WidgetType.EXPLORE_WIDGET,
                JsonWidgetParser(gson),
                ExploreWidgetFactory(instrumentation)
        )
        registerWidget(
                WidgetType.MOVIE_HERO,
                JsonWidgetParser(gson),
                GarvoMexFactory(instrumentation)
        )
        registerWidget(
                WidgetType.CAROUSEL,
                JsonWidgetParser(gson),
                CarouselWidgetFactory(instrumentation)
        )
    }

    /**
     * Registering a type again replaces both its parser and its factory.
     */
    fun registerWidget(type: WidgetType, parser: WidgetParser, factory: WidgetFactory) {
        factories[type] = factory
        parsers[type] = parser
    }
}
