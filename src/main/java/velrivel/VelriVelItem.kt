package velrivel

import app.widget.WidgetModel
import com.alsabex.selfcare.noncircles.ui.velrivel.data.WidgetType

/** One widget of a widget screen: its type, which picks the renderer, and the model it binds. */
data class VelriVelItem<T>(val type: WidgetType, val model: WidgetModel<T>)
