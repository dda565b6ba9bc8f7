/*
 * Wraps a PGView as a widget. inflateView builds the PGView from the host, cast to
 * ComponentCallbacks, then inflates its layout and lets it find its views. bind only asks it to
 * load polls and ignores the model.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget

import android.content.ComponentCallbacks
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.alsabex.selfcare.v2.ecosystem.pg.view.PGView
import app.widget.WidgetModel

class PollingGameWidget(discoverInstrumentation: DiscoverInstrumentation) : BaseWidget(discoverInstrumentation) {
    lateinit var pgView: PGView
    private val cleanupFunctions = mutableListOf<() -> Unit>()

    override fun bind(model: WidgetModel<*>?) {
        pgView.loadPolls()
    }

    override fun inflateView(parent: ViewGroup): View {
        pgView = PGView(parent.context, widgetHost as ComponentCallbacks, widgetHost)
        return LayoutInflater.from(parent.context).inflate(pgView.layoutId, parent, false).apply(pgView::findAndInitViews)
    }
}
