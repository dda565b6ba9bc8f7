/*
 * Shows plan detail items as a flat list in one row layout, handing each item to the row's data
 * binding instead of setting views by hand. The shown items are replaced by assigning
 * planInfoItems and then notifying the adapter.
 */
package plan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import details.Expandable
import base.BindingViewHolder

class PlanInfoAdapter(
    var planInfoItems: List<Expandable.Label.Item>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount() = planInfoItems.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // 2 is the data binding variable id of the item
        (holder as BindingViewHolder).binding.setVariable(2, planInfoItems[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(
            parent.context),
            R.layout.layout_plan_info_item,
            parent,
            false)

        return BindingViewHolder(binding)
    }
}
