/*
 * Binds a DescriptionCard into the shared telco-detail layout and always hides its icon. isForItem
 * claims only DescriptionCard items, and bindItem looks up each view by id on every bind, because
 * the binding only wraps the root view.
 */
package app.cards

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.DescriptionCard
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone

/** A dashboard card list's description card: its title, subtitle and description. */
class DashboardFeedInformationAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is DescriptionCard

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_telco_detail

    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val data = (item as DescriptionCard).data
        holder.itemView.findViewById<View>(R.id.icon).visibleOrGone(false)
        holder.itemView.findViewById<TextView>(R.id.title).text = data?.title
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = data?.subtitle
        holder.itemView.findViewById<TextView>(R.id.description).run {
            text = data?.description
            // A null card data or description hides the description row, while a null title or
            // subtitle just clears its text.
            visibleOrGone(data?.description != null)
        }
    }
}
