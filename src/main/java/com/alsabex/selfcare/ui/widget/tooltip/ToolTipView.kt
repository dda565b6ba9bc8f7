/*
 * Hosts a ToolTip's content in its parent layer and, on every layout, moves itself by translation
 * so it sits centred under its anchor, or above it when the parent has no room below. setToolTip
 * must come first, since layout places nothing without an anchor; hide fades it out and then
 * detaches it from its parent.
 */
package com.alsabex.selfcare.ui.widget.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows a ToolTip's content in its parent layer, below its anchor view, or above it when there is
 * no room below; [hide] takes it away again.
 */
class ToolTipView(context: Context) : FrameLayout(context) {

    private var anchor: View? = null

    fun setToolTip(toolTip: ToolTip, anchorView: View) {
        anchor = anchorView
        removeAllViews()
        toolTip.contentView?.let { addView(it) }
        if (toolTip.showShadow) elevation = 8 * resources.displayMetrics.density
        if (toolTip.animationType == ToolTip.AnimationType.FROM_MASTER_VIEW) {
            scaleX = 0f
            scaleY = 0f
            // Grows from zero to full size; the pivot set in onLayout makes the growth start at
            // the anchor.
            animate().setDuration(300).scaleX(1f).scaleY(1f)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val anchorView = anchor ?: return
        val parentView = parent as? View ?: return
        val anchorPos = IntArray(2).also { anchorView.getLocationOnScreen(it) }
        val parentPos = IntArray(2).also { parentView.getLocationOnScreen(it) }
        val anchorX = anchorPos[0] - parentPos[0]
        val anchorY = anchorPos[1] - parentPos[1]
        val below = anchorY + anchorView.height
        // E.g. anchor top 100 and height 40, tooltip 60 high, parent 180 high: 140 + 60 exceeds
        // 180, so y is max(0, 100 - 60) = 40.
        val y = if (below + height <= parentView.height) below else maxOf(0, anchorY - height)
        val x = (anchorX + anchorView.width / 2 - width / 2).coerceIn(0, maxOf(0, parentView.width - width))
        translationX = x.toFloat()
        translationY = y.toFloat()
        pivotX = (anchorX + anchorView.width / 2 - x).toFloat()
        pivotY = if (y >= below) 0f else height.toFloat()
    }

    fun hide() {
        animate().setDuration(300).alpha(0f).withEndAction { (parent as? ViewGroup)?.removeView(this) }
    }
}
