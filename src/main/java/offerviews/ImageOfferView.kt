package offerviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.analytics.actions.ActionTracker
import quilt.ButtonComponent
import quilt.QuiltComponent

/**
 * The offer list row of view type 2, which OfferListAdapter gives to button components: a button
 * whose click passes the component's action to the click listener.
 */
class ImageOfferView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : MaterialButton(context, attrs, defStyleAttr), OfferItemView {

    override fun bind(component: QuiltComponent, clickListener: ActionTracker) {
        val data = (component as ButtonComponent).data
        text = data?.title
        setOnClickListener { clickListener.track(data?.action) }
    }
}
