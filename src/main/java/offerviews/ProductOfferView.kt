package offerviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.actions.ActionTracker
import com.alsabex.selfcare.tw.R
import quilt.QuiltComponent

/**
 * The offer list row of view type 3, which OfferListAdapter gives to divider components: a one
 * pixel line.
 */
class ProductOfferView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : View(context, attrs, defStyleAttr), OfferItemView {

    init {
        minimumHeight = 1
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
    }

    override fun bind(component: QuiltComponent, clickListener: ActionTracker) = Unit
}
