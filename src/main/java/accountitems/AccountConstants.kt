package accountitems

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** The card actions row under the card header (lock or unlock, lost card), for the given card. */
class AccountConstants(val card: Card) : AccountOption(Type.ACTIONS) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            val card = (item as AccountConstants).card
            itemView.tag = card
            // A locked card is unlocked (with the account PIN); any other is locked.
            val lock = if (card.status == Card.Status.LOCKED) Option.UNLOCK_CARD else Option.LOCK_CARD
            itemView.findViewById<Button>(R.id.btnLockCard).apply {
                setText(if (lock == Option.UNLOCK_CARD) R.string.sphere_mngacct_unlock_card else R.string.sphere_mngacct_lock_card)
                setOnClickListener { onOptionClick(lock, Bundle(), adapterPosition) }
            }
            itemView.findViewById<Button>(R.id.btnLostCard).setOnClickListener { onOptionClick(Option.LOST_CARD, Bundle(), adapterPosition) }
        }
    }
}
