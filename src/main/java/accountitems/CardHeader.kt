package accountitems

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** The manage-account list's card header row, for the user's sphere card. */
class CardHeader(val card: Card) : AccountOption(Type.CARD) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            itemView.tag = (item as CardHeader).card
        }
    }
}
