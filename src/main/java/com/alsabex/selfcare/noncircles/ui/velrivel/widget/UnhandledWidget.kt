/*
 * Fallback renderer that inflates a single text view and, on bind, fills it with a resource string
 * followed by the model's type.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import app.widget.WidgetModel

class UnhandledWidget(discoverInstrumentation: DiscoverInstrumentation) : BaseWidget(discoverInstrumentation) {
    lateinit var textView: TextView

    override fun bind(model: WidgetModel<*>?) {
        textView.visibility = View.GONE
        // A null model appends the text null, since model?.type yields null inside string
        // concatenation.
        textView.text = context.getString(R.string.unhandled_widget_text) + model?.type
    }

    override fun inflateView(parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_widget_unhandled, parent, false)

        textView = view.findViewById(R.id.tv_widget_type)

        return view
    }
}
