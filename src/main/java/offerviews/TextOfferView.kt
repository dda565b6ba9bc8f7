package offerviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.actions.ActionTracker
import app.image.ImageLoader
import quilt.ImageComponent
import quilt.QuiltComponent

/**
 * The offer list row of view type 0, which OfferListAdapter gives to image components: the
 * component's picture at full width.
 */
class TextOfferView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : AppCompatImageView(context, attrs, defStyleAttr), OfferItemView {

    init {
        adjustViewBounds = true
    }

    override fun bind(component: QuiltComponent, clickListener: ActionTracker) {
        ImageLoader.with(this).load((component as ImageComponent).data?.imageUrl).into(this)
    }
}
