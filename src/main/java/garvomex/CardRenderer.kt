/*
 * Declares how a card view is created for a host, bound to a nullable model, and released.
 */
package garvomex

import android.view.View
import android.view.ViewGroup
import app.widget.WidgetModel
import widget.WidgetHost

interface CardRenderer {
    fun createView(parent: ViewGroup, host: WidgetHost): View
    fun bind(model: WidgetModel<*>?)
    fun release()
}
