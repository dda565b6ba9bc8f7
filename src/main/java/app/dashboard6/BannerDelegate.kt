/*
 * Shows an ImageBannerCard as a card holding one circle-cropped image, and makes the card
 * clickable only when the banner has an action.
 */
package app.dashboard6

import android.view.View
import android.widget.ImageView
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.ImageBannerCard
import app.tracking.TrackingCallbacks
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.tw.databinding.QuiltCompTileBannerBinding
import com.google.android.material.card.MaterialCardView
import app.image.ImageLoader
import org.koin.java.KoinJavaComponent

class BannerDelegate(
    val callback: QuiltDataSource
) : BindingAdapterDelegate() {
    /**
     * Resolved through Koin on first access of the Lazy, not when the delegate is built.
     */
    val tracker: Lazy<TrackingCallbacks> = KoinJavaComponent.inject(TrackingCallbacks::class.java)

    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        val card = view as MaterialCardView
        val image = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.bannerImage)
        if (image == null) {
            val resourceName = view.resources.getResourceName(R.id.bannerImage)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The MaterialCardView root is passed twice because the binding holds it both as its root
        // and as its card field.
        return QuiltCompTileBannerBinding(card, card, image)
    }

    override fun isForItem(item: Any): Boolean = item is ImageBannerCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        item as ImageBannerCard
        val binding = holder.binding as QuiltCompTileBannerBinding
        binding.image.run {
            ImageLoader.with(this).load(item.data?.image).circleCrop().into(this)
        }
        // Clearing first matters because holders are reused: a banner without an action would
        // otherwise keep the listener from the item previously bound to this card.
        binding.card.setOnClickListener(null)
        item.action?.let {
            binding.card.setOnClickListener(
                ClickTrackingListener(
                    this, it, item, position
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_banner
}
