/*
 * Binds ElevatedImageCard items to an elevated card showing an image and a title. createBinding
 * finds both child views by ids from the zendesk.chat R class and wraps them in
 * ElevatedImageBinding. bindItem writes the title and loads the image url into the image view;
 * callbacks is stored but never read here.
 */
package app.dashboard6

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.ElevatedImageBinding
import app.feed.cards.ElevatedImageCard
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R

class ElevatedCardImageDelegate(private val callbacks: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean {
        return item is ElevatedImageCard
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_elevated_card_image
    }

    /**
     * A missing view throws NullPointerException naming the id tried last, image or title, and the
     * root must be a FrameLayout.
     */
    override fun createBinding(view: View): ViewBinding {
        var id = zendesk.chat.R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, id)
        if (image != null) {
            id = zendesk.chat.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                return ElevatedImageBinding(view as FrameLayout, image, title)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>
        val elevatedCardImage = item as ElevatedImageCard

        val title = elevatedCardImage.data?.title
        with(holder.binding as ElevatedImageBinding) {
            // The title is forced visible on every bind, even when data or title is null, in which
            // case it shows empty text.
            this.title.isVisible = true
            this.title.text = title
        }

        val imageUrl = elevatedCardImage.data?.imageUrl
        // Unlike the other delegates, the loader is keyed on the image view itself rather than
        // holder.context. A null data or imageUrl passes null to load.
        ImageLoader.with((holder.binding as ElevatedImageBinding).image)
            .load(imageUrl)
            .into((holder.binding as ElevatedImageBinding).image)
    }
}
