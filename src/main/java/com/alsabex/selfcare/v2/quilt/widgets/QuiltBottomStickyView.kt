package com.alsabex.selfcare.v2.quilt.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import app.analytics.actions.ActionTracker
import quilt.ButtonComponent
import quilt.QuiltComponent

/**
 * The sticky bar at the bottom of a quilt screen: one button per button component of the
 * "bottom-sticky" section; a click tells [listener] and tracks the button's action.
 */
class QuiltBottomStickyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of every sticky button click. */
    interface Listener {
        fun onButtonClick()
    }

    /** A [Listener] whose click runs [onAction]. */
    abstract class ActionListener : Listener {
        abstract fun onAction()
        override fun onButtonClick() = onAction()
    }

    @JvmField
    var listener: Listener? = null

    /** Replaces the bar's buttons with the button components in [items]. */
    fun bind(items: List<QuiltComponent>, tracker: ActionTracker?) {
        removeAllViews()
        items.filterIsInstance<ButtonComponent>().forEach { component ->
            addView(Button(context).apply {
                text = component.data?.title
                setOnClickListener {
                    listener?.onButtonClick()
                    tracker?.track(component.data?.action, null)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setInstrumentation(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_STYLE = 0
    }
}
