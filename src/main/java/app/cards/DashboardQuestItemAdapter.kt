/*
 * Binds a LinkCard into the right-arrow nav tile. isForItem claims only LinkCard items, and
 * bindItem sets the title by id and wires the tap.
 */
package app.cards

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.LinkCard
import com.alsabex.selfcare.tw.R

/** A dashboard card list's link row: the link's title with an arrow; a tap sends the link's action. */
class DashboardQuestItemAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is LinkCard

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_nav_right

    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val link = (item as LinkCard).link
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = link?.title
        // The listener is replaced on each bind, so a recycled row sends its current link's
        // action; with no link it calls sendAction with null.
        holder.itemView.setOnClickListener { dataSource.sendAction(link?.action) }
    }
}
