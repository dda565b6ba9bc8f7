package explore

import android.view.View
import app.asset.QuiltDataSource
import app.feed.cards.ButtonCard

/** Sends a button card's action (its own, else the one in its data) to the page's data source. */
class ButtonClickListener(
    private val card: ButtonCard,
    private val callback: QuiltDataSource
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.sendAction(card.action ?: card.data?.action)
    }
}
