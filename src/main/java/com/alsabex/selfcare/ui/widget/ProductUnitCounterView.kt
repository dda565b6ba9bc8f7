package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.alsabex.api.model.shop.ProductVariantsItem
import io.reactivex.subjects.PublishSubject

/**
 * Steps through a product's variants with minus and plus controls around the current variant's
 * title; every step publishes the newly selected variant on [SelectionBus].
 */
class ProductUnitCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Where the selected variant is published for the sheet showing this view. */
    object SelectionBus {
        @JvmField
        val publishState: PublishSubject<Any> = PublishSubject.create()
    }

    private val minus = TextView(context).apply { text = "\u2212"; gravity = Gravity.CENTER }
    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val plus = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
    private var items: List<ProductVariantsItem> = emptyList()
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

    /** Shows the variants, starting at the first, without publishing it. */
    fun setList(list: List<ProductVariantsItem>) {
        items = list
        index = 0
        render()
    }

    private fun select(position: Int) {
        if (position !in items.indices || position == index) return
        index = position
        render()
        SelectionBus.publishState.onNext(items[index])
    }

    private fun render() {
        label.text = items.getOrNull(index)?.title ?: ""
        minus.isEnabled = index > 0
        plus.isEnabled = index < items.size - 1
    }
}
