package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.subjects.PublishSubject

/**
 * Steps through a list of counts (e.g. how many SIMs to add) with minus and plus controls; every
 * step publishes the newly selected count on [Events].
 */
class IntegerCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Where the selected count is published for the screen showing this view. */
    object Events {
        @JvmField
        val publishState: PublishSubject<Any> = PublishSubject.create()
    }

    private val minus = TextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER }
    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val plus = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
    private var items: List<Int> = emptyList()
    private var index = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minus, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plus, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        minus.setOnClickListener { select(index - 1) }
        plus.setOnClickListener { select(index + 1) }
    }

    /** Shows the counts, starting at the first, without publishing it. */
    fun setList(list: List<Int>) {
        items = list
        index = 0
        render()
    }

    private fun select(position: Int) {
        if (position !in items.indices || position == index) return
        index = position
        render()
        Events.publishState.onNext(items[index])
    }

    private fun render() {
        label.text = items.getOrNull(index)?.toString() ?: ""
        minus.isEnabled = index > 0
        plus.isEnabled = index < items.size - 1
    }
}
