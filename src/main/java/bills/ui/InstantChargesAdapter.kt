/*
 * Binds a flat list of instant charges, one row per charge with a single layout, showing the
 * description, a reformatted date and a currency amount.
 */
package bills.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import databinding.InstantChargesItemBinding
import app.date.parseDate as parse
import app.dashboard5.FileShareUtils.formatDate

class InstantChargesAdapter(
    val context: Context,
    val billsViewModel: BillsViewModel,
    val charges: List<BillsTimelineResponse.InstantCharge>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return this.charges.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        val binding = holder.binding as InstantChargesItemBinding
        val ctx = binding.root.context
        binding.title.text =
            this.charges[position].description
        // A null date leaves the view untouched; otherwise parse reads the text with the
        // yyyy-MM-dd pattern and formatDate produces the shown form.
        this.charges[position].date?.also {
            binding.date.text = formatDate(
                it.parse(
                    "yyyy-MM-dd"
                )
            )
        }
        // fmt_currency gets the symbol and an already formatted amount, so number formatting comes
        // from the charge data; a null amount leaves the view untouched.
        this.charges[position].amount?.also {
            binding.amount.text = ctx.getString(
                R.string.fmt_currency, it.symbol,
                it.formattedAmount
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), viewType, parent, false
            )
        )
    }

    /**
     * The returned layout resource is what onCreateViewHolder inflates as viewType; every position
     * gets the same one.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_instant_charges_item
    }
}
