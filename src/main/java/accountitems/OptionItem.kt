package accountitems

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** A plain option row; [showDetails] shows the row's details arrow. A click reports the option. */
class OptionItem @JvmOverloads constructor(option: Option, val showDetails: Boolean = false) : AccountOption(Type.BASIC, option) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            itemView.findViewById<ImageView>(R.id.ivDetails)?.visibility = if ((item as OptionItem).showDetails) View.VISIBLE else View.GONE
            itemView.setOnClickListener { onOptionClick(item.option!!, Bundle(), adapterPosition) }
        }
    }
}
