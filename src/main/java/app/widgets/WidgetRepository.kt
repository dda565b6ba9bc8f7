package app.widgets

import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import io.reactivex.Observable
import velrivel.VelriVelItem
import widget.WidgetMapper
import widgetsource.WidgetSource

/**
 * Loads a widget page from the quilt API and turns its "widgets" into items with the mapper's
 * parsers. As a [WidgetSource] it serves the discover "today" page.
 */
class WidgetRepository(val api: VelriVelApi, @JvmField val mapper: WidgetMapper) : WidgetSource {

    /** The widgets of [page]; a reply without a body or a "widgets" list gives none. */
    @Suppress("UNCHECKED_CAST")
    fun fetchWidgets(page: String): Observable<List<VelriVelItem<*>>> =
        api.fetchPage(page).map { WidgetListParser(this, 0).apply(it) as List<VelriVelItem<*>>? ?: emptyList() }

    override fun fetchWidgets(): Observable<List<VelriVelItem<*>>> = fetchWidgets(TODAY_PAGE)

    companion object {
        const val TODAY_PAGE = "discover_today"
    }
}
