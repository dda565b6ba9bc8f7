/*
 * Feeds a RecyclerView with bill history rows, capped at three bills plus a trailing view-more row
 * unless the adapter is built expanded. getItemCount, getItemViewType and onBindViewHolder apply
 * the same position rule, where a position below 3 or an expanded adapter means a bill row, and
 * the view type is the layout resource that onCreateViewHolder inflates.
 */
package bills.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import androidx.core.content.ContextCompat as ContextPermissions
import app.map.FragmentFactory
import databinding.BillHistoryItemBinding
import databinding.ViewMoreBinding

class BillHistoryAdapter(
    @JvmField var billHistory: List<BillsTimelineResponse.BillHistoryItem>,
    val context: Context,
    @JvmField val billsViewModel: BillsViewModel,
    @JvmField val callback: FragmentFactory?,
    val expanded: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example: ten bills, not expanded, give 4 rows, three bills and the view-more row; exactly
     * three bills give 3, so the view-more row needs more than three.
     */
    override fun getItemCount(): Int {
        return if (billHistory.size > 3 && !expanded)
            4 else billHistory.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < 3 || expanded) {
            R.layout.intl_bill_history_item
        } else {
            R.layout.layout_bills_view_more
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        if (position < 3 || expanded) {
            val binding = holder.binding as BillHistoryItemBinding
            binding.title.text =
                this.billHistory[position].title
            // A null amount shows the raw amountText; otherwise the formatted amount and the bill
            // date fill the fmt_past_bills string.
            binding.amount.text =
                when (val billAmount = this.billHistory[position].amount) {
                    null -> {
                        this.billHistory[position].amountText
                    }
                    else -> {
                        context.getString(
                            R.string.fmt_past_bills,
                            billAmount.format(true),
                            this.billHistory[position].date
                        )
                    }
                }
            // PAID maps to green; every other status string maps to red.
            binding.amount.setTextColor(
                ContextPermissions.getColor(
                    binding.amount.context, when (this.billHistory[position].status) {
                        BillsViewModel.BillStatus.PAID.getStatus() -> R.color.green
                        BillsViewModel.BillStatus.OUTSTANDING.getStatus() -> R.color.red
                        else -> R.color.red
                    }
                )
            )
            // Listeners are built on each bind so they carry the position this row holds now.
            binding.itemLayout.setOnClickListener(
                BillItemClickListener(
                    this,
                    position,
                    0
                )
            )
            binding.selectButton.setOnClickListener(
                SelectBillItemClickListener(
                    this,
                    position
                )
            )
        } else {
            // "View more" row shown after the first three bills
            val binding =
                holder.binding as ViewMoreBinding
            // The 3 matches the collapsed bill-row limit used by getItemCount and getItemViewType.
            binding.viewMore.setOnClickListener(MovieFragmentClickListener(this, 3))
        }
    }

    /**
     * viewType is already a layout id, so it is inflated directly; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), viewType, parent,
                false
            )
        )
    }
}
