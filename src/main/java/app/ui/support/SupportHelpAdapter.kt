/*
 * Lists help-center categories as rows showing each category's name and passes the tapped Category
 * to onItemClick. Assigning list goes through ListObservableDelegate, which calls
 * notifyDataSetChanged after every assignment, even of an equal list, so all rows are rebound.
 */
package app.ui.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import help.center.Category
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SupportHelpAdapter(@JvmField val onItemClick: (Category) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list by ListObservableDelegate(emptyList())

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SupportHelpViewHolder).apply {
            val item = list[position]
            label?.text = item.name

            itemView.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.support_help_listitem, parent, false)
        return SupportHelpViewHolder(view)
    }

    /**
     * Inner so it can call the adapter's notifyDataSetChanged; afterChange runs after the new
     * value is stored, so the rebinding reads the new list.
     */
    inner class ListObservableDelegate(initialValue: List<Category>) : ObservableProperty<List<Category>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Category>, newValue: List<Category>) =
            notifyDataSetChanged()
    }

    inner class SupportHelpViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Nullable: if the layout lacks this id, the row binds without text instead of failing.
         */
        val label: TextView? = view.findViewById(R.id.support_help_listitem_label)
    }
}
