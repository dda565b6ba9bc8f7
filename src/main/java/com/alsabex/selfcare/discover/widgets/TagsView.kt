/*
 * A wrapping flexbox that renders a list of strings as tag chips, rebuilding all of its children
 * on each setTags call. Text size, tag type and padding are read only while setTags inflates the
 * tags. Set them before calling setTags; tags already shown do not change.
 */
package com.alsabex.selfcare.discover.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import app.dashboard5.ViewUtils

class TagsView constructor(context: Context, attrs: AttributeSet) : FlexboxLayout(context, attrs) {

    lateinit var tagView: TextView

    private var tagTextSize: Float = 12f
    private var tagType: TagType = TagType.DISPLAY
    /**
     * Set in init from 10 dp horizontal and 3 dp vertical, converted to pixels for the current
     * display density.
     */
    private var horizontalPadding: Int
    private var verticalPadding: Int

    init {
        flexWrap = FlexWrap.WRAP
        horizontalPadding = ViewUtils.dpToPx(context, 10f)
        verticalPadding = ViewUtils.dpToPx(context, 3f)
    }

    fun setTagTextSize(size: Float) {
        tagTextSize = size
    }

    fun setTagType(type: TagType) {
        tagType = type
    }

    fun setTags(tags: List<String>?) {
        // Old tags are removed first, so repeated calls replace the chips instead of adding to
        // them. A null or empty list hides the whole view with GONE.
        removeAllViews()
        if (tags.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        for (tag in tags) {
            // The layout is chosen by the current tagType, so all chips from one call share a
            // style. Both layouts must contain a TextView with id tvTag.
            val layoutId = when(tagType) {
                TagType.DISPLAY ->  R.layout.item_movie_tag
                TagType.SCREEN_TYPE -> R.layout.item_movie_screen_type
            }
            val view = LayoutInflater.from(context).inflate(layoutId, this, false)
            // After the loop, tagView points at the last tag inflated. It is reassigned for every
            // chip.
            tagView = view.findViewById(R.id.tvTag)
            // Set padding
            tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            tagView.textSize = tagTextSize
            tagView.text = tag
            addView(view)
        }
    }

    enum class TagType { SCREEN_TYPE, DISPLAY }

    /** Horizontal padding of each tag, in px; applies to later [setTags] calls. */
    var tagHorizontalPadding: Int
        get() = horizontalPadding
        set(value) { horizontalPadding = value }

    /** Vertical padding of each tag, in px; applies to later [setTags] calls. */
    var tagVerticalPadding: Int
        get() = verticalPadding
        set(value) { verticalPadding = value }
}
