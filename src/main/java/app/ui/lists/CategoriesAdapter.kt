/*
 * Shows categories in a RecyclerView, one row per entry in items, with the category name as the
 * title. Every row uses the same binding and holder, and a row click passes its Category to
 * viewModel.onCategoryClicked. The adapter reads items directly, so changes to the list appear
 * only after the owner notifies it.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowCategoriesListLayoutBinding
import app.feedback.TicketsViewModel
import app.ui.holder.BaseViewHolder
import com.alsabex.selfcare.tw.R
import help.center.Category

class CategoriesAdapter(val items: MutableList<Category>, @JvmField val viewModel: TicketsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CategoryViewHolder(private val itemBinding: RowCategoriesListLayoutBinding) : BaseViewHolder(itemBinding) {

        override fun bind(data: Any, position: Int) {
            val item = data as Category
            itemBinding.tvTitle.text = item.name
            // The listener is set on every bind, so a recycled row reports the category it now
            // shows.
            itemBinding.layoutBase.setOnClickListener { viewModel.onCategoryClicked(item) }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = RowCategoriesListLayoutBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(itemBinding)
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val VIEW_TYPE = 0
    }
}
