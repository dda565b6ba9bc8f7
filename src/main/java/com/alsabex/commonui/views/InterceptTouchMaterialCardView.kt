package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.card.MaterialCardView

/**
 * A card that takes every touch itself, so a tap anywhere on it (even on a list inside) is the
 * card's click.
 */
class InterceptTouchMaterialCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
