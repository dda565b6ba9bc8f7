/*
 * Binds a plain option row. The holder picks the title from the item's option, shows or hides the
 * details arrow by showDetails, and reports taps through the option click callback.
 */
package accountitems

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** A plain option row titled by its option; [showDetails] shows the row's details arrow. A click reports the option. */
class OptionItem @JvmOverloads constructor(option: Option, val showDetails: Boolean = false) : AccountOption(Type.BASIC, option) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            // Only CHANGE_CARD_PIN and CHANGE_ACCT_PIN have titles of their own; any other option
            // gets the terms string.
            itemView.findViewById<android.widget.TextView>(R.id.tvTitle).setText(when (item.option) {
                Option.CHANGE_CARD_PIN -> R.string.sphere_change_card_pin_title
                Option.CHANGE_ACCT_PIN -> R.string.sphere_mngacct_change_acct_pin
                else -> R.string.sphere_mngacct_terms
            })
            // The ?. skips layouts that have no arrow view.
            itemView.findViewById<ImageView>(R.id.ivDetails)?.visibility = if ((item as OptionItem).showDetails) View.VISIBLE else View.GONE
            // The item's option must be non-null here; !! throws otherwise.
            itemView.setOnClickListener { onOptionClick(item.option!!, Bundle(), adapterPosition) }
        }
    }
}
