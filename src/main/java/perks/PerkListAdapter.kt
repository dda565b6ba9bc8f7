/*
 * Shows each perk's title in a row inflated from list_item_option, and marks the chosen row
 * through the row view's activated state. The chosen position lives only in this adapter. A tap
 * rebinds the old row and the new row so their marks swap, then passes the perk to the callback.
 */
package perks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/**
 * The retention perks as a single-choice list: picking a row marks it and reports its id and
 * title to [onPick].
 */
class PerkListAdapter(
    private val perks: List<Perk>,
    private val onPick: (String?, String?) -> Unit
) : RecyclerView.Adapter<PerkListAdapter.PerkHolder>() {

    /**
     * Starts at NO_POSITION, so no row is activated until the first tap.
     */
    private var picked = RecyclerView.NO_POSITION

    class PerkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PerkHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_option, parent, false))

    override fun getItemCount() = perks.size

    override fun onBindViewHolder(holder: PerkHolder, position: Int) {
        val perk = perks[position]
        holder.title.text = perk.title
        // Set on every bind, so a recycled row drops a mark it carried from another position.
        holder.itemView.isActivated = position == picked
        holder.itemView.setOnClickListener {
            val previous = picked
            picked = holder.adapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(picked)
            onPick(perk.id, perk.title)
        }
    }
}
