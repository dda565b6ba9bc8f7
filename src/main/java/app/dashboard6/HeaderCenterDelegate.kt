/*
 * Shows HeaderCenterCard text in a centered header row. createBinding casts the root to
 * LinearLayout and requires a title view, whose id comes from the zendesk.chat R class. bindItem
 * copies data.text into that view.
 */
package app.dashboard6

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.HeaderCenterBinding
import app.feed.cards.HeaderCenterCard
import com.alsabex.selfcare.tw.R

/**
 * Just simple text.
 */
class HeaderCenterDelegate(private val callbacks: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean {
        return item is HeaderCenterCard
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_component_header_center
    }

    /**
     * The root LinearLayout fills both the first and second slots of HeaderCenterBinding. A
     * missing title throws NullPointerException with its resource name.
     */
    override fun createBinding(view: View): ViewBinding? {
        val layout = view as LinearLayout
        val title = ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
        if (title == null) {
            val resourceName = view.resources.getResourceName(zendesk.chat.R.id.title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return HeaderCenterBinding(layout, layout, title)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        val headerCenterCard = item as HeaderCenterCard

        val text = headerCenterCard.data?.text

        with(holder.binding as HeaderCenterBinding) {
            // The title is made visible on every bind, so null data still yields a visible but
            // empty header.
            title.isVisible = true

            title.text = text
        }
    }
}
