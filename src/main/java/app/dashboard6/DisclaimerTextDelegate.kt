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
import app.databinding.DisclaimerBinding
import app.feed.cards.DisclaimerCard
import com.alsabex.selfcare.tw.R

/**
 * Just simple text.
 */
class DisclaimerTextDelegate(private val callbacks: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean {
        return item is DisclaimerCard
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_disclaimer_tile_text
    }

    override fun createBinding(view: View): ViewBinding? {
        // The root must be a LinearLayout. It fills both the root and the layout field of
        // DisclaimerBinding.
        val layout = view as LinearLayout
        val title = ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
        if (title == null) {
            val resourceName = view.resources.getResourceName(zendesk.chat.R.id.title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return DisclaimerBinding(layout, layout, title)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        val disclaimerCard = item as DisclaimerCard

        // Only a non-null text is bound. A null text leaves the title's visibility and content
        // untouched.
        disclaimerCard.data?.text?.let { text ->

            with(holder.binding as DisclaimerBinding) {
                title.isVisible = true

                title.text = text
            }
        }
    }
}
