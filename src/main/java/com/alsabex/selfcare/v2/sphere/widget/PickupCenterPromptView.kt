package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.alsabex.selfcare.tw.R

/**
 * The card dashboard's pickup-centre prompt (layout view_pickup_center_prompt): a notice with a
 * [closeImage] the screen uses to hide it.
 */
class PickupCenterPromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val closeImage: ImageView by lazy { findViewById(R.id.closeImage) }
}
