package widgetsource

import io.reactivex.Observable
import velrivel.VelriVelItem

/** Loads the widgets of one widget screen. */
interface WidgetSource {
    fun fetchWidgets(): Observable<List<VelriVelItem<*>>>
}
