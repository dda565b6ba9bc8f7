/*
 * Shows sections and their articles in one flat list. Each NamedCallbackItem's viewType is a
 * layout resource id, and onCreateViewHolder uses it to pick a section holder or an article
 * holder. Section rows show isExpanded through their background and arrow rotation, and they
 * report clicks with their position to viewModel.onSectionClicked; article rows report clicks to
 * viewModel.onArticleClicked. The adapter only reads isExpanded, so expanding or collapsing a
 * section means updating the items and notifying the adapter from outside.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBaseBinding
import app.databinding.RowSectionsListLayoutBinding
import app.feedback.TicketsViewModel
import support.NamedCallbackItem
import app.ui.holder.BaseViewHolder
import com.alsabex.selfcare.tw.R

class SectionsAdapter(
    @JvmField val items: List<NamedCallbackItem>,
    @JvmField val viewModel: TicketsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types are the layout resource ids of the rows.
    override fun getItemViewType(position: Int): Int = items[position].viewType

    inner class NestedArticleViewHolder(private val itemBinding: CardTextBaseBinding) : BaseViewHolder(itemBinding) {

        override fun bind(data: Any, position: Int) {
            val item = data as NamedCallbackItem
            itemBinding.cardText.text = item.name
            itemBinding.card.setOnClickListener { viewModel.onArticleClicked(item) }
        }

    }

    inner class SectionViewHolder(private val itemBinding: RowSectionsListLayoutBinding) : BaseViewHolder(itemBinding) {
        override fun bind(data: Any, position: Int) {
            val item = data as NamedCallbackItem

            // Expanded sections get the tinted background and the arrow at 270 degrees, and
            // collapsed ones get white and 90 degrees. Both branches set both values, so a
            // recycled row never keeps the old state.
            if (item.isExpanded) {
                itemBinding.layoutBase.background = ResourcesCompat.getDrawable(
                    itemBinding.layoutBase.resources, R.color.circlesPrimary_t20, null)
                itemBinding.ivStatus.rotation = 270f
            } else {
                itemBinding.layoutBase.background = ResourcesCompat.getDrawable(
                    itemBinding.layoutBase.resources, R.color.white, null)
                itemBinding.ivStatus.rotation = 90f
            }

            itemBinding.tvTitle.text = item.name
            // position is the one from this bind; if rows shift without a rebind, the click
            // reports the old index.
            itemBinding.layoutBase.setOnClickListener { viewModel.onSectionClicked(item, position) }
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
        val holder = when (viewType) {
            R.layout.row_sections_list_layout -> {
                val itemBinding = RowSectionsListLayoutBinding.inflate(inflater, parent, false)
                SectionViewHolder(itemBinding)

            }
            R.layout.row_nested_articles_layout -> {
                val itemBinding = CardTextBaseBinding.inflate(inflater, parent, false)
                NestedArticleViewHolder(itemBinding)

            }
            else -> {
                // Any viewType other than the two layout ids throws IllegalStateException.
                error("")
            }
        }
        return holder
    }

    companion object {
        /** Class-init marker Java dispatchers read for the article rows (inner holders cannot hold constants). */
        const val VIEW_TYPE = 0
    }
}
