/*
 * Lists help Sections as tappable text rows in a RecyclerView. Setting items writes the private
 * list property, whose ListObserver delegate calls notifyDataSetChanged after each assignment.
 * Each bound row passes its Section to onItemClick when tapped.
 */
package support.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import help.center.Section
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SupportHelpAdapter(
	private val onItemClick: (Section) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Starts empty, so no rows show until items is assigned.
	 */
	private var list: List<Section> by ListObserver(listOf())

	/** The sections shown; assigning refreshes the rows. */
	var items: List<Section>
		get() = list
		set(value) {
			list = value
		}

	override fun getItemCount() = list.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as LabelViewHolder).let {
			val section = list[position]
			it.label?.text = section.name
			// The listener is set again on each bind, so a recycled row reports the section now at
			// its position.
			it.itemView.setOnClickListener { onItemClick(section) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.support_help_listitem, parent, false)
		return LabelViewHolder(view)
	}

	inner class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val label = view.findViewById<TextView>(R.id.support_help_listitem_label)
	}

	inner class ListObserver(initialValue: List<Section>) :
			ObservableProperty<List<Section>>(initialValue) {
		/**
		 * Runs on every assignment, even one equal to the old list, and redraws all rows rather
		 * than only the changed ones.
		 */
		override fun afterChange(property: KProperty<*>, oldValue: List<Section>, newValue: List<Section>) {
			notifyDataSetChanged()
		}
	}
}
