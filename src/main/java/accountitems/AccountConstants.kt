package accountitems

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** The card actions row under the card header (lock or unlock, lost card), for the given card. */
class AccountConstants(val card: Card) : AccountOption(Type.ACTIONS) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            itemView.tag = (item as AccountConstants).card
        }
    }
}
