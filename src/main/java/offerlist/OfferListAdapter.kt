/*
 * Shows a list of quilt components in a RecyclerView. Each component's class picks a view type
 * number, that number picks which offer view is built, and binding hands the component and the
 * shared ActionTracker to that view. Components of any other class throw when their type is asked
 * for.
 */
package offerlist

import app.analytics.actions.ActionTracker
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import offerviews.ButtonOfferView
import offerviews.ImageOfferView
import offerviews.OfferItemView
import offerviews.ProductOfferView
import offerviews.TextOfferView
import quilt.ButtonComponent
import quilt.DividerComponent
import quilt.ImageComponent
import quilt.QuiltComponent
import quilt.TextComponent

class OfferListAdapter(
    val clickListener: ActionTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the list by itself, because the adapter only reads it
     * when RecyclerView asks.
     */
    var items: List<QuiltComponent> = emptyList()

    override fun getItemCount() = items.size

    /**
     * The number returned here is the viewType that onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ImageComponent -> 0
        is TextComponent -> 1
        is ButtonComponent -> 2
        is DividerComponent -> 3
        else -> throw UnsupportedOperationException(
            "I don't know how to handle this type yet" +
                    items[position]
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds ItemViewHolder, so this
        // cast holds.
        val vh = holder as ItemViewHolder
        val model = items[position]
        vh.view.bind(model, clickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // The else branch is reached only for numbers outside 0 to 3, which getItemViewType never
        // returns.
        return when (viewType) {
            0 -> ItemViewHolder(TextOfferView(context, null, 0))
            1 -> ItemViewHolder(ButtonOfferView(context, null, 0))
            2 -> ItemViewHolder(ImageOfferView(context, null, 0))
            3 -> ItemViewHolder(ProductOfferView(context, null, 0))
            else -> throw UnsupportedOperationException(
                "this is just a fallback from getItemViewType()"
            )
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView as OfferItemView

        init {
            // Views built in code carry no layout params, so each row is set to fill the list's
            // width and to wrap its content's height.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
