/*
 * Binds an AlertCard into the telco-detail layout, hiding its icon and joining the card's optional
 * texts. Title and label are joined with two spaces; subtitle, detail and subdetail with one. The
 * alert type's colour resource sets the strip card's visibility and background and the detail
 * text's colour.
 */
package app.cards

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.AlertCard
import com.alsabex.selfcare.tw.R
import com.google.android.material.card.MaterialCardView
import extensions.visibleOrGone

/**
 * A dashboard card list's alert card: its title and label, the detail under them and the
 * description; a high or medium alert shows a strip (and its detail) in the alert's colour.
 */
class DashboardUpgradeAvailableAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is AlertCard

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_telco_detail

    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val view = holder.itemView
        val data = (item as AlertCard).data
        view.findViewById<View>(R.id.icon).visibleOrGone(false)
        // listOfNotNull drops missing parts, so a title "Low balance" with no label gives just
        // "Low balance", with no trailing spaces.
        view.findViewById<TextView>(R.id.title).text = listOfNotNull(data?.title, data?.labelTitle).joinToString("  ")
        val detail = view.findViewById<TextView>(R.id.subtitle)
        detail.text = listOfNotNull(data?.subtitle, data?.detail, data?.subdetail).joinToString(" ")
        view.findViewById<TextView>(R.id.description).text = data?.description
        val colour = data?.alertType?.let { ContextCompat.getColor(view.context, it.textColorRes) }
        view.findViewById<MaterialCardView>(R.id.alert).run {
            visibleOrGone(colour != null)
            colour?.let { setCardBackgroundColor(it) }
        }
        // The detail's first colours are kept in its tag under R.id.subtitle on the first bind, so
        // a recycled row whose alert has no type gets them back instead of the last alert's
        // colour.
        val defaultColours = (detail.getTag(R.id.subtitle) as? ColorStateList) ?: detail.textColors.also { detail.setTag(R.id.subtitle, it) }
        if (colour != null) detail.setTextColor(colour) else detail.setTextColor(defaultColours)
    }
}
