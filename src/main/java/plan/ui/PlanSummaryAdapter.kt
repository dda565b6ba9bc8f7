/*
 * Shows an order summary as a header row followed by one banner image per summary item, with
 * position n showing summaries[n - 1]. As in the other header adapters, view types are layout ids
 * that onCreateViewHolder inflates directly, and the holder is chosen by binding class.
 * onPlanChanged swaps the data only when it differs, so an unchanged summary does not redraw the
 * list.
 */
package plan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutHeaderBinding
import app.databinding.LayoutPlanSummaryBannerBinding
import com.alsabex.selfcare.tw.R
import components.SummaryItem
import app.image.ImageLoader

class PlanSummaryAdapter(
    var title: String?,
    var summaries: List<SummaryItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class BannerViewHolder(val binding: LayoutPlanSummaryBannerBinding)
        : RecyclerView.ViewHolder(binding.root)


    inner class HeaderViewHolder(val binding: LayoutHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return summaries.size + 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This index is only read for banner rows, where position 1 maps to index 0.
        val pos = position - 1

        if (holder is HeaderViewHolder) {

            holder.binding.titleView.text = title

        } else if (holder is BannerViewHolder) {

            val summaryItem = summaries[pos]

            // The URL comes from the item's content image and is null when either of them is
            // missing.
            ImageLoader.with(holder.binding.bannerView)
                .load(summaryItem.content()?.image()?.url)
                .into(holder.binding.bannerView)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
                viewType,
                parent,
                false)


        return if (binding is LayoutHeaderBinding) {

            HeaderViewHolder(binding)

        } else {

            BannerViewHolder(binding as LayoutPlanSummaryBannerBinding)
        }
    }


    override fun getItemViewType(position: Int): Int {

        return when (position) {

            0 -> R.layout.layout_header
            else -> R.layout.layout_plan_summary_banner
        }
    }

    /** The shown title and summary rows. */
    fun getPlanData(): Pair<String, List<SummaryItem>> = Pair(title.orEmpty(), summaries)

    /** Shows [information] when it differs from [current]. */
    fun onPlanChanged(current: Pair<String, List<SummaryItem>>, information: Pair<String, List<SummaryItem>>) {
        // Pair and List compare with equals element by element, so the same title with equal items
        // in the same order skips the refresh.
        if (current == information) return
        title = information.first
        summaries = information.second
        notifyDataSetChanged()
    }

    /** The first summary row comes right after the header. */
    fun getInformationStartPosition(): Int = 1
}
