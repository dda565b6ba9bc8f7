package orderhistory

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ordermodel.OrderHistory

/**
 * One full-width image card per order. A tap reports the order, whether it opens its link page
 * ([linkPages], true for past orders) or its article, and its position.
 */
class OrderHistoryAdapter(
    private val imageLoader: () -> RequestManager,
    private val onClick: (OrderHistory.Order, Boolean, Int) -> Unit,
    private val linkPages: Boolean
) : RecyclerView.Adapter<OrderHistoryAdapter.Card>() {

    @JvmField
    val items = ArrayList<OrderHistory.Order>()

    class Card(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Card(image)
    }

    override fun onBindViewHolder(holder: Card, position: Int) {
        val item = items[position]
        imageLoader().load(item.imageUrl).into(holder.image)
        holder.image.setOnClickListener { onClick(item, linkPages, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
