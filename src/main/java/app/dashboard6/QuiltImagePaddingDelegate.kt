/*
 * Adapter delegate that claims ImageCard items and shows each one as an image tile in a padded
 * layout bound with TileImageBinding. Each bind resets the container's click listener from the
 * card's action and loads the card's image center-cropped when data is present.
 */
package app.dashboard6

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.TileImageBinding
import app.feed.cards.ImageCard
import app.image.ImageLoader
import app.listeners.ActionClickListener
import com.alsabex.selfcare.tw.R

class QuiltImagePaddingDelegate(
    val actionHandler: QuiltDataSource
) : BindingAdapterDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_tile_image_padding
    }

    override fun createBinding(view: View): ViewBinding {
        return TileImageBinding.bind(view)
    }

    override fun isForItem(item: Any): Boolean {
       return item is ImageCard
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        bindImageTile((holder as BindingViewHolder<*>), item as ImageCard)
    }

    private fun bindImageTile(holder: BindingViewHolder<*>, card: ImageCard) {
        val binding = holder.binding as TileImageBinding
        // Holders are reused, so the elvis branch clears any listener left behind by an earlier
        // card that had an action.
        card.action?.let {
            binding.container.setOnClickListener(
                ActionClickListener(
                    this,
                    it,
                    6
                )
            )
        } ?: binding.container.setOnClickListener(null)
        // Without data no load starts, and the image view keeps whatever it last showed.
        card.data?.let {
            ImageLoader.with(binding.image).load(it.imageUrl).centerCrop().into(binding.image)
        }
    }

}
