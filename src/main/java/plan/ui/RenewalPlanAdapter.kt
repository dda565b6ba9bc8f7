/*
 * Lists renewal plans under a header row. Each plan row shows an icon, a selection button and a
 * collapsible list of detail items held in a nested RecyclerView. onCreateViewHolder gives every
 * plan row its own PlanInfoAdapter once, and onBindViewHolder refills that adapter for whichever
 * plan the recycled row now shows. View types are layout ids, and position n shows renewalPlans[n
 * - 1].
 */
package plan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutHeaderBinding
import app.databinding.LayoutRenewalPlanBinding
import com.alsabex.selfcare.tw.R
import app.tiles.TileRadioComponent as PlanComponent
import app.image.ImageLoader
import app.ui.listeners2.TileClickListener

class RenewalPlanAdapter(
    var title: String?,
    val planRenewalViewModel: PlanRenewalViewModel,
    var renewalPlans: List<PlanComponent>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class RenewalPlanViewHolder(val binding: LayoutRenewalPlanBinding)
        : RecyclerView.ViewHolder(binding.root)


    inner class HeaderViewHolder(val binding: LayoutHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)


    /**
     * One extra row for the header.
     */
    override fun getItemCount() = renewalPlans.size + 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val pos = position - 1

        if (holder is RenewalPlanViewHolder) {

            val item = renewalPlans[pos]

            ImageLoader.with(holder.binding.iconView)
                    .load(item.content()?.image()?.url)
                    .into(holder.binding.iconView)

            val itemView = holder.binding.root
            val planDetailsView = itemView.findViewById<TextView>(R.id.plan_details)
            val detailsListView = itemView.findViewById<RecyclerView>(R.id.plan_details_list)

            // The check passes for every plan row built by onCreateViewHolder, since each row gets
            // a PlanInfoAdapter there.
            if (detailsListView.adapter != null && detailsListView.adapter is PlanInfoAdapter) {

                val planExpandable = item.content()?.expandable()

                planExpandable?.run {

                    // If the plan has no expandable part or no items, the nested list is emptied
                    // below, so a recycled row shows none of the items it showed before.
                    expand.items()?.let { items ->

                        (detailsListView.adapter as PlanInfoAdapter).run {

                            // The nested adapter gets its own list of the items, made with toList.
                            planInfoItems = items.toList()

                            notifyDataSetChanged()
                        }
                    }
                } ?: (detailsListView.adapter as PlanInfoAdapter).run {

                    planInfoItems = emptyList()

                    notifyDataSetChanged()
                }
            }

            // The toggle text is the expandable part's collapsed title, and it is null when the
            // plan has no expandable part.
            planDetailsView.text = item.content()?.expandable()?.collapse?.title()
            planDetailsView.setOnClickListener(TileClickListener(
                detailsListView,
                planDetailsView,
                item,
                1))


            val planSelectionView = itemView.findViewById<ImageView>(R.id.plan_selection_button)

            // The checked or unchecked drawable follows the plan's selection flag; without a
            // selection, no drawable is set.
            renewalPlans[pos].content()?.selection()?.run {

                if (isSelected) {
                    planSelectionView.setBackgroundResource(R.drawable.ic_plan_checked)
                } else {
                    planSelectionView.setBackgroundResource(R.drawable.ic_plan_un_checked)
                }
            }

            // The listener gets the list index, not the row position.
            planSelectionView.setOnClickListener(
                SelectionClickListener(this, pos))


        } else if (holder is HeaderViewHolder) {

            holder.binding.titleView.text = title
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int):
            RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
                viewType,
                parent,
                false)


        // Only plan rows contain plan_details_list, so the header layout is left alone.
        if (viewType == R.layout.layout_renewal_plan) {

            binding.root.findViewById<RecyclerView>(R.id.plan_details_list).also {

                // Each nested list starts empty in a vertical LinearLayoutManager, and
                // onBindViewHolder fills it.
                it.layoutManager = LinearLayoutManager(binding.root.context)
                it.adapter = PlanInfoAdapter(mutableListOf())
            }
        }


        return if (binding is LayoutHeaderBinding) {

            HeaderViewHolder(binding)

        } else {

            // Any non-header binding is cast to the plan row binding, which matches the layouts
            // getItemViewType returns.
            RenewalPlanViewHolder(binding as LayoutRenewalPlanBinding)
        }
    }


    override fun getItemViewType(position: Int): Int {

        return when (position) {

            0 -> R.layout.layout_header
            else -> R.layout.layout_renewal_plan
        }
    }

    /** Shows a new title and plan list. */
    fun onPlanChanged(data: Pair<String, List<PlanComponent>>) {
        // notifyDataSetChanged rebinds every row, and this also refills each row's nested detail
        // list.
        title = data.first
        renewalPlans = data.second
        notifyDataSetChanged()
    }
}
