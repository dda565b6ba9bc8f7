/*
 * Binds upcoming bills, one row each, with a title whose numbers before the yen sign are rewritten
 * as formatted JPY amounts, an amount in the bill's own currency, and an info icon visible only
 * when details exist. Colors come from the bill's textStyle when present, otherwise from defaults
 * captured once from the first bound views and shared by all rows.
 */
package bills.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import app.analytics.actions.ActionTracker as ItemClickCallback
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import databinding.UpcomingBillBinding
import app.sphere.model.MoneyAmount
import java.math.BigDecimal

class UpcomingBillsAdapter(
    val context: Context,
    billsViewModel: BillsViewModel,
    val items: List<BillsTimelineResponse.UpcomingBill>,
    val listener: ItemClickCallback?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on first bind before any style color is applied, so rows recycled from a styled bill
     * can be reset when the next bill has no textStyle.
     */
    private var defaultAmountColors: ColorStateList? = null
    private var defaultTitleColors: ColorStateList? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        val binding = holder.binding as UpcomingBillBinding
        val ctx = binding.root.context
        binding.title.apply {
            var label = items[position].description
            if (label != null) {
                // Reformat each number followed by the yen sign as a JPY currency amount
                val regex = Regex("(\\d+)(?=\u5186)")
                val builder = StringBuilder(label)
                // Matches are replaced last to first because each replacement can change the text
                // length, which would shift the start index of earlier matches. Example: 500
                // followed by the yen sign matches "500" at index 0, length 3.
                for (match in regex.findAll(label).toList().asReversed()) {
                    // The lookahead leaves the yen sign out of the match, so match.value is digits
                    // only; a run too long for a Long throws NumberFormatException.
                    val money = MoneyAmount("JPY", BigDecimal.valueOf(match.value.toLong()), "\u5186")
                    val index = match.range.first
                    builder.replace(index, match.value.length + index, money.formattedAmount)
                }
                label = builder.toString()
            }
            text = label
            if (defaultTitleColors == null) defaultTitleColors = textColors
            items[position].textStyle?.also {
                // parseColor throws IllegalArgumentException on a color string it cannot read.
                setTextColor(Color.parseColor(it.color))
            } ?: setTextColor(defaultTitleColors)
        }
        binding.amount.also {
            if (defaultAmountColors == null) defaultAmountColors = it.textColors
            // A null amount clears the text so a recycled row does not keep the previous bill's
            // amount.
            items[position].amount?.also { amount ->
                it.text = ctx.getString(
                    R.string.fmt_currency, amount.symbol,
                    amount.formattedAmount
                )
            } ?: run { it.text = null }
            items[position].textStyle?.also { billStatus ->
                it.setTextColor(Color.parseColor(billStatus.color))
            } ?: it.setTextColor(defaultAmountColors)
        }
        binding.infoIcon.also {
            it.visibility = if (items[position].details == null) View.GONE else View.VISIBLE
            it.setOnClickListener(
                ItemClickListener(
                    this,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), viewType, parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_up_coming_bills
    }
}
