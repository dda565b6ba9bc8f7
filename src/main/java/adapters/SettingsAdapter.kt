package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roaming.model.RoamingPopupItem
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import roaming.RoamingFooterItem

/**
 * Options of one roaming setting, the [selectedValue] one checked, and footer text rows. Picking an
 * option goes to the view model, which asks to confirm a change.
 */
class SettingsAdapter(
    @JvmField val viewModel: SettingsViewModel,
    private val selectedValue: String?
) : BaseListAdapter<Any>() {

    override fun getItemViewType(position: Int): Int = if (items[position] is RoamingFooterItem) FOOTER else OPTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == OPTION) android.R.layout.simple_list_item_single_choice
                     else android.R.layout.simple_list_item_1
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView.findViewById<TextView>(android.R.id.text1)
        if (item is RoamingPopupItem) {
            text.text = item.title
            (text as CheckedTextView).isChecked = item.value == selectedValue
            holder.itemView.setOnClickListener(app.ui.listeners2.SettingsClickListener(viewModel, app.settings.model.PlanData(item), this, 1))
        } else {
            text.text = (item as? RoamingFooterItem)?.message
        }
    }

    /** Title of the option now chosen (read when an option is tapped); picking it again changes nothing. */
    fun getPlanSource(): String? =
            items.filterIsInstance<RoamingPopupItem>().firstOrNull { it.value == selectedValue }?.title

    private companion object {
        const val OPTION = 0
        const val FOOTER = 1
    }
}
