package com.alsabex.selfcare.ui.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The full-screen layer of a screen that ToolTipViews are added to, above its content.
 */
class ToolTipRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
