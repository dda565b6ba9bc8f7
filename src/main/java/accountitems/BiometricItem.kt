/*
 * Builds the on/off switch row of the manage-account list. Its holder shows the item's stored
 * checked state and reports each toggle through the option click callback, with the new state in
 * the bundle.
 */
package accountitems

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption

/** An on/off option row (the biometric login switch); a toggle reports the option with the new state under "checked". */
class BiometricItem(option: Option, var checked: Boolean) : AccountOption(Type.SWITCHED, option) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Holder {
        override fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit) {
            // If the inflated view has no switch with this id, the row is left unbound.
            val switch = itemView.findViewById<SwitchCompat>(R.id.swMain) ?: return
            switch.setText(com.alsabex.selfcare.tw.R.string.sphere_mngacct_biometric)
            // The old listener is removed first so that setting the stored state on a recycled
            // switch does not report a toggle. The new listener is attached only after the state
            // is set.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = (item as BiometricItem).checked
            switch.setOnCheckedChangeListener { _, isChecked ->
                onOptionClick(item.option!!, Bundle().apply { putBoolean("checked", isChecked) }, adapterPosition)
            }
        }
    }
}
