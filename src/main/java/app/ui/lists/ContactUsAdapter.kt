/*
 * Lists contact-us options, each as a card with a title and a subtitle; tapping a card passes its
 * item to viewModel.onContactUsItemClicked. The nested BaseViewHolder takes the view model as a
 * bind argument rather than holding it, and the adapter supplies its own view model on each bind.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.TicketsViewModel
import app.helpcenter.ContactUsItem
import adapters.BaseListAdapter
import com.alsabex.selfcare.tw.R

class ContactUsAdapter(private val viewModel: TicketsViewModel) :
    BaseListAdapter<ContactUsItem>() {

    inner class ContactUsViewHolder(
        itemView: View
    ) : BaseViewHolder<ContactUsItem?, TicketsViewModel>(itemView) {

        private val cardBase: CardView = itemView.findViewById(R.id.card_base_container)
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        override fun bind(data: ContactUsItem?, viewModel: TicketsViewModel) {
            // A null item changes nothing, so a recycled row keeps the previous item's texts and
            // click listener.
            data?.let { item ->
                title.text = item.title
                subtitle.text = item.subtitle
                cardBase.setOnClickListener { viewModel.onContactUsItemClicked(item) }
            }
        }

    }

    /**
     * The unchecked cast holds because onCreateViewHolder only creates ContactUsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<ContactUsItem?, TicketsViewModel>)
            .bind(items[position], viewModel)
    }

    /**
     * viewType is ignored, because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_contact_us_list_layout, parent, false)
        return ContactUsViewHolder(itemBinding)
    }

    abstract class BaseViewHolder<T, K>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(data: T, viewModel: K)
    }

}
