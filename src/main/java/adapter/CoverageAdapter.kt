/*
 * Binds insurance coverages to the platform's two-line list item. Each row takes its title and
 * subtitle from the entry at its position in items.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.model.InsuranceCoverage

/** Lists the coverages of an insurance product, title over subtitle. */
class CoverageAdapter(
    private val context: Context,
    @JvmField val items: ArrayList<InsuranceCoverage>
) : RecyclerView.Adapter<CoverageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two text views of simple_list_item_2, which onCreateViewHolder
         * inflates.
         */
        val title: TextView = view.findViewById(android.R.id.text1)
        val subTitle: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.subTitle.text = items[position].subTitle
    }

    /**
     * The count follows items directly, so callers that change the list need to notify the adapter
     * afterwards.
     */
    override fun getItemCount(): Int = items.size
}
