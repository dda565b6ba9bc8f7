package accountitems

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** A section header row of the manage-account list, titled by a string resource. */
class HeaderItem(val textRes: Int) : AccountOption(Type.SECTION) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            itemView.findViewById<android.widget.TextView>(com.alsabex.selfcare.tw.R.id.tvSection).setText((item as HeaderItem).textRes)
        }
    }
}
