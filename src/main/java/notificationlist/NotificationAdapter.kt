/*
 * Binds the inbox's notifications to rows, one row per item, and routes row taps, boost-button
 * taps and row displays to the three callbacks passed in. submitList replaces the whole list and
 * redraws every row without diffing. Each bind resets the boldness, the boost button's visibility
 * and both click listeners, because recycled views keep whatever the previous bind set.
 */
package notificationlist

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.tw.R

/**
 * The notification inbox rows. Each callback gets the notification and its position: [onBoost]
 * when a boost notification's button is tapped, [onViewed] when a row is shown, [onClick] when a
 * row is tapped.
 */
class NotificationAdapter(
    private val onBoost: (NotificationModel2, Int) -> Unit,
    private val onViewed: (NotificationModel2, Int) -> Unit,
    private val onClick: (NotificationModel2, Int) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    private var items: List<NotificationModel2> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<NotificationModel2>?) {
        // A null list is treated as empty, so getItemCount returns 0 and no row is bound.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_notification_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.message.text = item.message
        // Unread rows are bold.
        holder.title.setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD)
        // The action is matched ignoring case, so "BOOST" or "Boost" also shows the button, while
        // a null or different action hides it.
        holder.boost.visibility = if (BOOST.equals(item.action, true)) View.VISIBLE else View.GONE
        // Both listeners read bindingAdapterPosition at tap time rather than the position bound
        // here, so they report where the row sits when it is tapped.
        holder.boost.setOnClickListener { onBoost(item, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
        // This runs on every bind, so a row scrolled off and back is reported as viewed again.
        onViewed(item, position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvNotificationTitle)
        val message: TextView = view.findViewById(R.id.tvNotificationMessage)
        val boost: Button = view.findViewById(R.id.btnNotificationBoost)
    }

    /** The row-tap callback as a listener object, for Java click handlers. */
    @JvmField
    val listener = ItemListener { item, position -> onClick(item, position) }

    fun interface ItemListener {
        fun onItemClick(item: NotificationModel2, position: Int)
    }

    private companion object {
        const val BOOST = "boost"
    }
}
