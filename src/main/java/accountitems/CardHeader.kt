/*
 * Binds the card header row: the holder reads the card from its item and shows the card's number
 * and status name.
 */
package accountitems

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** The manage-account list's card header row, for the user's sphere card: its number and status. */
class CardHeader(val card: Card) : AccountOption(Type.CARD) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            val card = (item as CardHeader).card
            // The card is kept as the row's tag so that code holding the view can read it back.
            itemView.tag = card
            // The display number is shown when it is set; otherwise the raw card number is shown.
            itemView.findViewById<TextView>(R.id.tvCardNumber).text = card.displayNumber ?: card.number
            itemView.findViewById<TextView>(R.id.tvCardStatus).text = card.status.name
        }
    }
}
