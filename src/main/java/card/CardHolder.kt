package card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.actions.ActionTracker
import app.dashboard.card2.BaseCardData

/** View holder of a dashboard card: the card data it shows and the tracker its tooltip taps report to. */
class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField var tracker: ActionTracker? = null
    @JvmField var cardData: BaseCardData? = null
}
