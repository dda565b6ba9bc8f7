/*
 * Shows a plan's price summary as a fixed two-row list: a header row with the summary's header
 * title, and a summary row built from the same TileStateModel. getItemViewType returns layout ids,
 * which onCreateViewHolder inflates directly and then maps to a view holder by binding type. The
 * summary row shows the first tile's title and body, lists the remaining tiles in a nested
 * vertical list, and draws a bordered background from the model's style. onPriceChanged swaps in a
 * new model and rebinds both rows.
 */
package plan.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintTextBinding
import app.databinding.LayoutHeaderBinding
import com.alsabex.selfcare.tw.R
import components.TitleSubtitleComponent as TileHorizontalTileComponent
import logging.AppLog
import tiles.TileStateModel
import app.dashboard5.ViewUtils as DensityUtils

class PlanPriceAdapter(@JvmField var planSummary: TileStateModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both rows read planSummary at bind time. A null model sets the header text to null but
     * leaves the summary row's texts as they were and sets no nested adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.titleView.text = planSummary?.header?.title
            }
            is PlanSummaryViewHolder -> {
                val summaryComponent = planSummary
                val firstTile = summaryComponent?.items?.firstOrNull()
                (firstTile as? TileHorizontalTileComponent)?.let {
                    holder.binding.titleText.text = it.tile()?.title()
                    holder.binding.bodyText.text = it.tile()?.body()
                }

                val planDetails = holder.binding.root.findViewById<RecyclerView>(R.id.plan_price_details)
                // The list is copied first so that removeFirstOrNull drops the headline tile (if
                // any) without changing planSummary's own tiles.
                summaryComponent?.items?.toMutableList()?.apply {
                    removeFirstOrNull()
                }?.let {
                    // A new TileAdapter is made on each bind. A list holding only the headline
                    // tile gives an empty adapter.
                    planDetails.adapter = TileAdapter(it)
                }

                val context = holder.binding.root.context
                val priceDetails = holder.binding.root.findViewById<View>(R.id.border_item)
                try {
                    val border = GradientDrawable()
                    border.shape = GradientDrawable.RECTANGLE

                    var borderColor = context.resources.getColor(R.color.circlesPrimary)
                    // This is the fallback radius in dp, and a style cornerRadius of 0 or below
                    // keeps it. border.cornerRadius is set only inside the style block, so with no
                    // style the rectangle keeps GradientDrawable's square corners.
                    var borderRadius = 10f
                    planSummary?.style()?.let {
                        borderRadius = if (it.cornerRadius() > 0)
                            it.cornerRadius() else borderRadius
                        border.cornerRadius = DensityUtils.dpToPx(context, borderRadius).toFloat()

                        borderColor =
                            it.colorValue()?.let { colorValue -> Color.parseColor(colorValue) } ?: borderColor
                    }
                    border.setColor(context.resources.getColor(R.color.circlesBG_01))
                    // The 4dp stroke width is converted to pixels before use.
                    border.setStroke(DensityUtils.dpToPx(context, 4f), borderColor)
                    priceDetails.background = border
                } catch (ex: Exception) {
                    AppLog.logger.d(ex)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType, so the type of the inflated binding
        // decides which holder is returned.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)

        // set plan details
        binding.root.findViewById<RecyclerView>(R.id.plan_price_details)?.apply {
            layoutManager = LinearLayoutManager(
                parent.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        return if (binding is LayoutHeaderBinding) {
            HeaderViewHolder(binding)
        } else {
            PlanSummaryViewHolder(binding as ConstraintTextBinding)
        }
    }

    override fun getItemCount(): Int {
        // There are always two rows, header then summary, even when planSummary is null.
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.layout_header
        } else {
            R.layout.layout_plan_payment_summary
        }
    }

    inner class HeaderViewHolder(val binding: LayoutHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PlanSummaryViewHolder(val binding: ConstraintTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Shows a new price section. */
    fun onPriceChanged(model: TileStateModel?) {
        /**
         * A null model is accepted, and notifyDataSetChanged rebinds both rows from it.
         */
        planSummary = model
        notifyDataSetChanged()
    }
}
