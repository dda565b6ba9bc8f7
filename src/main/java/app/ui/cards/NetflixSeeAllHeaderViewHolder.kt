/*
 * Builds a see-all row on the base layout with a see-all header, an empty-state view and a footer
 * chosen by the caller.
 */
package app.ui.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.dashboard5.ViewUtils
import com.alsabex.selfcare.tw.R

class NetflixSeeAllHeaderViewHolder(
    parent: ViewGroup,
    childRecyclerPool: RecyclerView.RecycledViewPool,
    @LayoutRes footerLayoutRes: Int
) : NetflixBaseViewHolder(
    parent,
    childRecyclerPool,
    0,
    R.layout.item_stub_netflix_empty,
    R.layout.item_netflix_see_all_header,
    footerLayoutRes
) {
    lateinit var offerTextHeader: TextView
    lateinit var movieItemSubtitle: TextView
    lateinit var actionView: TextView
    lateinit var emptyView: TextView

    /** The footer row holding the discover link, when a footer layout was given. */
    val discoverLinkView: View?
        get() = footerView

    init {
        // The !! needs the header layout to contain these three ids, which are the same ids
        // NetflixSeeAllViewHolder reads from that layout.
        offerTextHeader = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_title)!!
        movieItemSubtitle = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_subtitle)!!
        actionView = headerView?.findViewById<TextView>(R.id.tv_netflix_see_all_action)!!
        // Needs the empty layout's root to be a TextView; its height is then fixed at 120 dp, much
        // shorter than the filter row's 420.
        emptyView = emptyLayout as TextView
        emptyView.layoutParams.height = ViewUtils.dpToPx(itemView.context, 120f)
    }
}
