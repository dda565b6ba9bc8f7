package offerviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.actions.ActionTracker
import quilt.QuiltComponent
import quilt.TextComponent

/**
 * The offer list row of view type 1, which OfferListAdapter gives to text components: the title,
 * with the subtitle on the next line when there is one.
 */
class ButtonOfferView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : AppCompatTextView(context, attrs, defStyleAttr), OfferItemView {

    override fun bind(component: QuiltComponent, clickListener: ActionTracker) {
        val data = (component as TextComponent).data
        text = listOfNotNull(data.title, data.subtitle).joinToString("\n")
    }
}
