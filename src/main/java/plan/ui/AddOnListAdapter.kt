/*
 * Shows a list of add-ons under a single header row: position 0 is the header showing title, and
 * each later position n shows addOns[n - 1]. getItemViewType returns a layout resource id as the
 * view type, onCreateViewHolder inflates that id and picks the holder by the binding class it
 * gets, and onBindViewHolder fills it. onAddOnsChanged swaps title and list and redraws every row.
 */
package plan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutAddOnListItemBinding
import app.databinding.LayoutHeaderBinding
import com.alsabex.selfcare.tw.R
import components.AddOnComponent

class AddOnListAdapter(
    var title: String?,
    val planRenewalViewModel: PlanRenewalViewModel,
    var addOns: List<AddOnComponent>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class HeaderViewHolder(val binding: LayoutHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)

    inner class AddOnViewHolder(val binding: LayoutAddOnListItemBinding)
        : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        /**
         * The extra one is the header, so an empty add-on list still shows one row.
         */
        return addOns.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {

            holder.binding.titleView.text = title

        } else if (holder is AddOnViewHolder) {

            holder.binding.root.run {

                // Row positions are shifted by the header, so position 1 shows addOns[0].
                val pos = position - 1
                val addOn = addOns[pos]

                findViewById<ImageView>(R.id.add_on_selection_button).run {

                    // A row whose add-on has no content gets neither a new drawable nor a click
                    // listener here.
                    addOn.content()?.run {

                        selection()?.run {

                            if (isSelected) {
                                setBackgroundResource(R.drawable.ic_plan_checked)
                            } else {
                                setBackgroundResource(R.drawable.ic_plan_un_checked)
                            }
                        }

                        // The listener gets the adapter and the list index, not the row position.
                        setOnClickListener(AddOnClickListener(
                            this@AddOnListAdapter,
                            pos))
                    }
                }
            }


            holder.binding.nameView.text = addOns[position - 1].content()?.name()
            // In add-on rows titleView holds the selection's text, not the header title.
            holder.binding.titleView.text = addOns[position - 1].content()?.selection()?.text
            holder.binding.descriptionView.text = addOns[position - 1].content()?.description()
            holder.binding.priceView.text = addOns[position - 1].content()?.price()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
                viewType,
                parent,
                false)


        // The binding class matches the inflated layout, so a header layout yields
        // LayoutHeaderBinding and any other layout must be the add-on row binding or the cast
        // fails.
        return if (binding is LayoutHeaderBinding) {

            HeaderViewHolder(binding)

        } else {

            AddOnViewHolder(binding as LayoutAddOnListItemBinding)
        }
    }


    override fun getItemViewType(position: Int): Int {

        return when (position) {

            0 -> R.layout.layout_header
            else -> R.layout.layout_add_on_list_item
        }
    }

    /** Shows a new title and add-on list. */
    fun onAddOnsChanged(data: Pair<String, List<AddOnComponent>>) {
        title = data.first
        addOns = data.second
        notifyDataSetChanged()
    }
}
