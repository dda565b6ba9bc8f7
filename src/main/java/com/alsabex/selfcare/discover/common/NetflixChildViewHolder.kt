package com.alsabex.selfcare.discover.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.TopCropImageView

/**
 * The holder of one card in a discover row: an image with a caption at its bottom, built at the
 * width and height its [Size] gives (in dp).
 */
class NetflixChildViewHolder(parent: ViewGroup, size: Size) :
    RecyclerView.ViewHolder(FrameLayout(parent.context)) {

    enum class Size(val widthDp: Int, val heightDp: Int) { BASIC(140, 180) }

    init {
        val density = parent.resources.displayMetrics.density
        val root = itemView as FrameLayout
        root.layoutParams = RecyclerView.LayoutParams(
            (size.widthDp * density).toInt(), (size.heightDp * density).toInt()
        )
        val image = TopCropImageView(parent.context)
        image.id = R.id.ncl_group_item_mini_action_layout_image
        root.addView(image, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val text = TextView(parent.context)
        text.id = R.id.ncl_group_item_mini_action_layout_card_bottom_text
        root.addView(text, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
