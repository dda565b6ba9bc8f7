/*
 * Builds a filter row on the base layout with a filter header and an empty-state view, but no
 * overlay or footer.
 */
package app.ui.cards

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.ViewUtils
import com.alsabex.selfcare.tw.R

class NetflixFilterViewHolder(
    parent: ViewGroup,
    childRecyclerPool: RecyclerView.RecycledViewPool
) : NetflixBaseViewHolder(
    parent,
    childRecyclerPool,
    0,
    R.layout.item_stub_netflix_empty,
    R.layout.item_filter_netflix_header,
    0
) {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var selectedView: TextView
    lateinit var emptyView: TextView

    init {
        titleView = headerView?.findViewById<TextView>(R.id.tv_netflix_filter_title)!!
        subtitleView = headerView?.findViewById<TextView>(R.id.tv_netflix_filter_subtitle)!!
        selectedView = headerView?.findViewById<TextView>(R.id.tv_netflix_filter_selected)!!
        // emptyLayout is non-null here because an empty layout id was passed, but the cast throws
        // ClassCastException unless that layout's root is a TextView.
        emptyView = emptyLayout as TextView
        // Fixes the empty view's height at 420 dp, converted to pixels.
        emptyView.layoutParams.height = ViewUtils.dpToPx(itemView.context, 420f)
    }


}
