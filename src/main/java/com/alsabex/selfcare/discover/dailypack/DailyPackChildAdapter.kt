/*
 * Binds a list of pack children into inflated rows, showing each child's image, title and date. A
 * tap turns the child's flags into one Action and hands a DailyPackItem to the optional callback.
 * Callers assign items and must notify the adapter themselves, because the setter triggers no
 * refresh.
 */
package com.alsabex.selfcare.discover.dailypack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.alsabex.selfcare.discover.dailypack.model.DailyPackItem
import com.alsabex.selfcare.tw.R

/** The children of one weekly pack, side by side; a tap goes to [onItemClick] with the action it asks for. */
class DailyPackChildAdapter(
    private val onItemClick: ((DailyPackItem) -> Unit)?
) : RecyclerView.Adapter<DailyPackChildAdapter.ChildHolder>() {

    /** What a tap on a child asks for. */
    enum class Action { UNLOCK, VIEW, REDEEM, SHOW_DETAIL }

    var items: List<DailyPackChildViewData> = emptyList()

    class ChildHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.daily_pack_child_image)
        val title: TextView = view.findViewById(R.id.daily_pack_child_title)
        val date: TextView = view.findViewById(R.id.daily_pack_child_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChildHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_daily_pack_child, parent, false)
    )

    override fun onBindViewHolder(holder: ChildHolder, position: Int) {
        val child = items[position]
        ImageLoader.with(holder.itemView).load(child.imageUrl).into(holder.image)
        holder.title.text = child.title
        holder.date.text = child.date
        holder.itemView.setOnClickListener {
            // Order decides the action: a locked child gives UNLOCK even when it is redeemable or
            // has an article. For example, locked false, redeemable false and feedArticleId set
            // gives SHOW_DETAIL.
            val action = when {
                child.locked -> Action.UNLOCK
                child.redeemable -> Action.REDEEM
                child.feedArticleId != null -> Action.SHOW_DETAIL
                else -> Action.VIEW
            }
            // adapterPosition is read when the tap happens, so it follows moves made since
            // binding. It can be NO_POSITION while the row is being removed.
            onItemClick?.invoke(DailyPackItem(child, action, holder.adapterPosition))
        }
    }

    override fun getItemCount() = items.size
}
