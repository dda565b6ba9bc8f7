package app.insurance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.model.InsuranceCoverageReport
import app.insurance.model.InsuranceItem
import app.insurance.model.InsurancePartner
import com.alsabex.selfcare.tw.R

/**
 * Rows of the profile insurance card: partners (type 0) and coverage reports (type 1); a tap on a
 * row calls [callback] with the item and its position.
 */
class InsuranceCardAdapter(
    private val context: Context,
    @JvmField val items: ArrayList<InsuranceItem>,
    private val callback: (InsuranceItem, Int) -> Unit
) : RecyclerView.Adapter<InsuranceCardAdapter.ViewHolder>() {

    /** One row; its title line is added to the row layout in code. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = TextView(view.context).also { (view as LinearLayout).addView(it) }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == ViewHolder.VIEW_TYPE) R.layout.layout_insurance_partner else R.layout.layout_insurance_policy
        return ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = when (item) {
            is InsurancePartner -> item.title
            is InsuranceCoverageReport -> item.deviceName ?: item.stateDescription
        }
        holder.itemView.setOnClickListener { callback(item, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
