/*
 * Renders a horizontal row of explore tiles. bind keeps only components of type explore-tile and
 * hands them to an ExploreWidgetAdapter with this widget as its click listener. onItemClick then
 * sends the tile's action to the host as a DO_WIDGET_ACTION event and reports the tile id, with
 * the host's span count, to instrumentation.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import explore.ExploreWidgetAdapter
import app.poll.actions.ActionEvent
import widgetmodel.ExploreTile
import widgetmodel.WidgetHeader
import app.widget.WidgetModel

class ExploreWidget(discoverInstrumentation: DiscoverInstrumentation) :
        BaseWidget(discoverInstrumentation),
        ExploreWidgetAdapter.ItemClickListener {
    lateinit var rvExploreWidget: RecyclerView

    override fun onItemClick(data: WidgetModel.WidgetComponentModel<ExploreTile>?) {
        // The action and the tracking call are independent: a tile with data but no action is
        // still tracked, and one with an action but no data still dispatches.
        data?.action?.let {
            dispatchAction(ActionEvent(ActionType.DO_WIDGET_ACTION, mapOf("widget_action" to it)))
        }
        data?.data?.let {
            instrumentation.trackView(widgetHost.getSpanCount(), it.id)
        }
    }

    override fun bind(model: WidgetModel<*>?) {
        // A null or empty model returns early, leaving the previous header and adapter in place.
        if (model == null || model.components.isEmpty()) {
            return
        }

        bindHeader(model.header as? WidgetHeader)
        @Suppress("UNCHECKED_CAST")
        val components = model.components as? List<WidgetModel.WidgetComponentModel<*>> ?: return
        val exploreComponents = components.filter { it.type == "explore-tile" }
        // A new layout manager and adapter are built on every bind.
        rvExploreWidget.layoutManager = LinearLayoutManager(rvExploreWidget.context, LinearLayoutManager.HORIZONTAL, false)
        rvExploreWidget.adapter = ExploreWidgetAdapter(exploreComponents as List<WidgetModel.WidgetComponentModel<ExploreTile>>, this)
    }

    override fun inflateView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.explore_widget_layout, parent, false)
        rvExploreWidget = view.findViewById(R.id.rvExploreWidget)
        rvExploreWidget.isNestedScrollingEnabled = false
        return view
    }
}
