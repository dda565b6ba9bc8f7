package app.events.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows an event's tags as a horizontal row in [recyclerView]; a tap selects one tag, which the
 * share code reads back.
 */
class TagList(context: Context?, recyclerView: RecyclerView) {

    @JvmField
    var adapter: TagAdapter? = TagAdapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /** The tag the user picked, or null when none is selected. */
    fun getSelectedTag(): String? = adapter?.let { a -> a.items.getOrNull(a.selected) }

    /** The selected tag, as the share button reads it. */
    fun getText(): String? = getSelectedTag()

    /** Binds each tag to a text row; a tap marks it selected. */
    class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val items: MutableList<String> = ArrayList()
        var selected = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            view.text = items[position]
            view.isSelected = position == selected
            view.setOnClickListener {
                selected = holder.adapterPosition
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = items.size
    }
}
