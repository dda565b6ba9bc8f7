/*
 * Binds each PassportComponent in items to a plain TextView row. Roaming rows show data left over
 * data allowed with its unit, ATM rows show withdrawals left over withdrawals allowed, and other
 * rows show their type name. Only insurance rows get a click handler, which passes the policy
 * document link to onItemClick.
 */
package app.passport

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import com.alsabex.selfcare.v2.sphere.service.model.PassportComponent

/**
 * Rows of the passport dashboard, one per passport component (roaming data, ATM withdrawals,
 * insurance); tapping the insurance row opens its policy document through [onItemClick].
 */
class PassportAdapter(@JvmField val onItemClick: (String) -> Unit) : RecyclerView.Adapter<PassportAdapter.Row>() {

    /**
     * A plain field: assigning a new list redraws nothing until the adapter is notified.
     */
    @JvmField
    var items: List<PassportComponent> = emptyList()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        // Rows are recycled, so without this reset a row that once showed insurance would keep
        // that click handler for another component.
        holder.text.setOnClickListener(null)
        // For example, a Roaming item with 2 left of 5 and unit GB reads "2 / 5 GB".
        holder.text.text = when (item) {
            is Passport.Roaming -> "${item.getDataLeft()} / ${item.getDataAllowed()} ${item.getDataUnit()}"
            is Passport.Atm -> "${item.getWithdrawalsLeft()} / ${item.getWithdrawalsAllowed()}"
            is Passport.Insurance -> {
                holder.text.setOnClickListener { onItemClick(item.getLinks().getPolicyDocUrl()) }
                item.type.name
            }
            else -> item.type.name
        }
    }

    override fun getItemCount() = items.size
}
