/*
 * Binds a TelcoDetail item to a MaterialCardView tile with title, subtitle, description, a title
 * image, an icon and an alert card coloured by the item's alert type. Each optional text or image
 * field sets both its content and its visibility, so a missing value hides its view. Title and
 * title image use INVISIBLE and keep their space, while subtitle and description use GONE and
 * collapse. Taps on the root go to an ActionClickListener with the data source when the item has
 * an action, and the listener is cleared otherwise.
 */
package app.dashboard6

import actions.ActionClickListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.LayoutQuiltComponentTelcoDetailBinding
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TelcoDetail
import com.google.android.material.card.MaterialCardView
import app.image.ImageLoader

class TelcoDetailDelegate(
    val callback: QuiltDataSource
) : BindingAdapterDelegate() {

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        // Id reported when a required view is missing from the layout.
        var missingId = R.id.alert
        val alert = androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(view, R.id.alert)
        if (alert != null) {
            missingId = R.id.description
            val description = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = zendesk.chat.R.id.icon
                val icon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, zendesk.chat.R.id.icon)
                if (icon != null) {
                    missingId = R.id.imageTitle
                    val imageTitle = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.imageTitle)
                    if (imageTitle != null) {
                        missingId = R.id.subtitle
                        val subtitle = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            val card = view as MaterialCardView
                            missingId = zendesk.chat.R.id.title
                            val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                            if (title != null) {
                                return LayoutQuiltComponentTelcoDetailBinding(
                                    card, alert, description, icon, imageTitle, subtitle, card, title
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isForItem(item: Any): Boolean = item is TelcoDetail

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        item as TelcoDetail
        val binding = holder.binding as LayoutQuiltComponentTelcoDetailBinding
        item.action?.let { binding.root.setOnClickListener(ActionClickListener(it, callback)) } ?: binding.root.setOnClickListener(null)
        // With null data none of the views below are changed, including the alert and its colours.
        item.data?.let {
            // Show title, subtitle if available.
            binding.title.run {
                // The let block sets the text and then yields VISIBLE, while the elvis yields
                // INVISIBLE when title is null; the next three blocks follow the same pattern with
                // their own hidden state.
                visibility = it.title?.let { title ->
                    text = title
                    View.VISIBLE
                } ?: View.INVISIBLE
            }
            binding.subtitle.run {
                visibility = it.subtitle?.let { subtitle ->
                    text = subtitle
                    View.VISIBLE
                } ?: View.GONE
            }
            binding.description.run {
                visibility = it.description?.let { description ->
                    text = description
                    View.VISIBLE
                } ?: View.GONE
            }

            binding.imageTitle.run {
                visibility = it.imageTitleUrl?.let { imageTitleUrl ->
                    ImageLoader.with(this).load(imageTitleUrl).centerCrop().into(this)
                    View.VISIBLE
                } ?: View.INVISIBLE
            }

            // The icon is loaded without a null check, so a null iconUrl is passed to the loader
            // as is.
            ImageLoader.with(binding.icon).load(it.iconUrl).into(binding.icon)

            // Warning UI
            when (it.alertType) {
                TelcoDetail.Data.AlertType.HIGH -> {
                    binding.alert.run {
                        visibility = View.VISIBLE
                        setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.icon.context, R.color.uiErr))
                    }
                    binding.title.run {
                        setTextColor(androidx.core.content.ContextCompat.getColor(context, it.alertType?.textColorRes ?: R.color.circlesBlack))
                    }
                }
                TelcoDetail.Data.AlertType.MEDIUM -> {
                    binding.alert.run {
                        visibility = View.VISIBLE
                        setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.icon.context, R.color.uiWarn))
                    }
                }
                else -> {
                    binding.alert.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_telco_detail
}
