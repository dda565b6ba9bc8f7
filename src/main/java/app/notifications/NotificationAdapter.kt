/*
 * Shows each notification as a bare TextView row holding its title. Binding stores the
 * notification in the row's holder and attaches a click listener built from that holder, this
 * adapter and kind 4, which is how a tap reaches Listener.
 */
package app.notifications

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.ActionClickListener
import com.alsabex.selfcare.data.model.notification.NotificationModel2

/** Notification rows; a tap on a row goes to [listener] with its position (ActionClickListener kind 4). */
class NotificationAdapter(
    @JvmField val notifications: List<NotificationModel2>,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    fun interface Listener {
        fun onNotificationClick(notification: NotificationModel2, position: Int)
    }

    /**
     * The row count follows the list given at construction, so an empty list shows no rows.
     */
    override fun getItemCount() = notifications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // The holder keeps the bound notification so the click listener can read it from the
        // holder; a recycled row gets the new one here.
        holder.notification = notifications[position]
        holder.title.text = notifications[position].title
        // A fresh listener is set on every bind and replaces the one the recycled view carried.
        holder.title.setOnClickListener(ActionClickListener(holder, this, 4))
    }

    class NotificationViewHolder(@JvmField val title: TextView) : RecyclerView.ViewHolder(title) {
        /** The notification bound to this row, null until bound. */
        @JvmField var notification: NotificationModel2? = null
    }
}
