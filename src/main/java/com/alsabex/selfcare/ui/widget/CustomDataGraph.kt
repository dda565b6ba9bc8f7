package com.alsabex.selfcare.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring graph of data use: per graph, a background ring with the used share of the total drawn over it. */
class CustomDataGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** [used] out of [total], drawn in [color] over a ring of [backgroundColor]. */
    class GraphData(@JvmField val used: Int, @JvmField val total: Float, @JvmField val color: Int, @JvmField val backgroundColor: Int)

    /** The graphs to draw, and whether (and how long, in ms) they fill in. */
    class GraphDataMap {
        @JvmField val graphs: MutableList<GraphData> = ArrayList()
        @JvmField var animate: Boolean = false
        @JvmField var animationDuration: Int = 0
    }

    private var data: GraphDataMap? = null
    private var progress = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun setGraphData(map: GraphDataMap) {
        data = map
        if (map.animate && map.animationDuration > 0) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = map.animationDuration.toLong()
                addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            }.start()
        } else {
            progress = 1f
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val graphs = data?.graphs ?: return
        val stroke = minOf(width, height) / 12f
        paint.strokeWidth = stroke
        graphs.forEachIndexed { i, graph ->
            val inset = stroke * (i * 1.5f + 0.5f)
            val size = minOf(width, height) - 2 * inset
            bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
            paint.color = graph.backgroundColor
            canvas.drawArc(bounds, 0f, 360f, false, paint)
            val share = if (graph.total > 0f) (graph.used / graph.total).coerceIn(0f, 1f) else 0f
            paint.color = graph.color
            canvas.drawArc(bounds, -90f, 360f * share * progress, false, paint)
        }
    }
}
