/*
 * Builds a see-all row like NetflixSeeAllHeaderViewHolder but without a footer, exposing the
 * header's title, subtitle and action texts and the empty-state view.
 */
package app.ui.cards

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.ViewUtils
import com.alsabex.selfcare.tw.R

class NetflixSeeAllViewHolder(
    parent: ViewGroup,
    childRecyclerPool: RecyclerView.RecycledViewPool
) : NetflixBaseViewHolder(
    parent,
    childRecyclerPool,
    0,
    R.layout.item_stub_netflix_empty,
    R.layout.item_netflix_see_all_header,
    0
) {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionView: TextView
    lateinit var emptyView: TextView

    init {
        titleView = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_title)!!
        subtitleView = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_subtitle)!!
        actionView = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_action)!!
        // Throws ClassCastException unless the empty layout's root is a TextView; the height is
        // then fixed at 120 dp.
        emptyView = emptyLayout as TextView
        emptyView.layoutParams.height = ViewUtils.dpToPx(itemView.context, 120f)
    }


}
