package com.alsabex.selfcare.ui.widget.tooltip

import android.view.View

/**
 * What a ToolTipView shows: its content view, whether it casts a shadow and how it appears.
 */
class ToolTip {
    /** How the tooltip appears; FROM_MASTER_VIEW grows it out of its anchor. */
    enum class AnimationType { FROM_MASTER_VIEW }

    @JvmField var contentView: View? = null
    @JvmField var showShadow: Boolean = false
    @JvmField var animationType: AnimationType? = null
}
