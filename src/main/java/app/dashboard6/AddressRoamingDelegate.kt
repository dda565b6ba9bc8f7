/*
 * Binds two kinds of dashboard tile chosen by the constructor's type. Type 0 shows a HelpIconCard
 * as an address row with a loaded arrow icon. Every other type shows an ImageTextCard as a card
 * with title, image and description. The same type value selects the layout in getLayoutId, the
 * child views looked up in createBinding, the item class accepted by isForItem and the branch
 * taken in bindItem, so all four must stay in step when a type is added. Types 1 and above all
 * behave the same way.
 */
package app.dashboard6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.HelpIconCard
import app.feed.cards.ImageTextCard
import bills.ui.ActionClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.QuiltCompTileAddressBinding
import com.alsabex.selfcare.tw.databinding.QuiltCompUserRoamingCardDefaultBinding
import app.image.ImageLoader

class AddressRoamingDelegate(
    val callback: QuiltDataSource,
    val type: Int
) : BindingAdapterDelegate() {

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding { return when (type) {
        // Each lookup first records its id in missingId, so the exception names the first required
        // child that is absent. For example, if ivNavArrow exists but tvAddress does not, the
        // message names tvAddress. The root must be a ConstraintLayout or the cast throws.
        0 -> {
            // Id reported when a required view is missing from the layout.
            var missingId = R.id.ivNavArrow
            val arrow = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.ivNavArrow)
            if (arrow != null) {
                missingId = R.id.tvAddress
                val address = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress)
                if (address != null) {
                    return QuiltCompTileAddressBinding(view as ConstraintLayout, arrow, address)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        else -> {
            // Id reported when a required view is missing from the layout.
            var missingId = R.id.description
            val description = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = zendesk.chat.R.id.image
                val image = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, zendesk.chat.R.id.image)
                if (image != null) {
                    missingId = zendesk.chat.R.id.title
                    val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                    if (title != null) {
                        return QuiltCompUserRoamingCardDefaultBinding(view as ConstraintLayout, description, image, title)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    } }

    override fun isForItem(item: Any): Boolean = when (type) {
        0 -> item is HelpIconCard
        1 -> item is ImageTextCard
        else -> item is ImageTextCard
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (type) {
            0 -> {
                holder as BindingViewHolder<*>
                item as HelpIconCard
                val binding = holder.binding as QuiltCompTileAddressBinding
                binding.address.text = item.data?.title
                // If the icon fails to load, the right-arrow drawable is set instead, so the row
                // still shows an arrow.
                ImageLoader.with(holder.context).load(item.data?.helpIcon?.iconUrl)
                        .error(R.drawable.ic_arrow_right_24dp).into(binding.arrow)
                // Only the arrow is clickable, not the whole row; the listener receives this
                // delegate, the card and the fixed value 3.
                binding.arrow.setOnClickListener(ActionClickListener(this@AddressRoamingDelegate, item, 3))
            }
            else -> {
                holder as BindingViewHolder<*>
                item as ImageTextCard
                val binding = holder.binding as QuiltCompUserRoamingCardDefaultBinding
                // Views are updated only when the card carries data; with null data the title,
                // image and description are left as they were.
                item.data?.let {
                    binding.title.text = it.title
                    ImageLoader.with(binding.image).load(it.imageUrl).into(binding.image)
                    binding.description.text = it.description
                }
            }
        }
    }

    override fun getLayoutId(): Int = when (type) {
        0 -> R.layout.quilt_comp_tile_address
        else -> R.layout.quilt_comp_user_roaming_card_default
    }
}
