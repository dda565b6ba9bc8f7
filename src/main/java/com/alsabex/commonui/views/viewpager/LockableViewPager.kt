package com.alsabex.commonui.views.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A view pager whose pages can be kept from being swiped; pages still change through
 * currentItem and tabs.
 */
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var swipeLocked = false

    fun setSwipeLocked(locked: Boolean) {
        swipeLocked = locked
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !swipeLocked && super.onTouchEvent(ev)
}
