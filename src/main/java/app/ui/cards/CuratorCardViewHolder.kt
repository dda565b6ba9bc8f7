/*
 * Builds a curator card row on the shared base layout with a gradient overlay, a
 * title-and-subtitle header and a single-button footer, but no empty layout.
 */
package app.ui.cards

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

class CuratorCardViewHolder(
    parent: ViewGroup,
    childRecyclerPool: RecyclerView.RecycledViewPool
) : NetflixBaseViewHolder(
    parent,
    childRecyclerPool,
    R.layout.item_gradient_overlay,
    0,
    R.layout.item_curator_card_header,
    R.layout.item_button_white_single
) {
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionView: TextView

    init {
        // The !! throws a NullPointerException when the inflated header or footer lacks these ids,
        // so the layouts and ids must stay in step.
        titleView = headerView?.findViewById<TextView>(R.id.item_curator_header_title)!!
        subtitleView = headerView?.findViewById<TextView>(R.id.item_curator_header_subtitle)!!
        actionView = footerView?.findViewById<TextView>(R.id.tv_action1)!!
    }
}
