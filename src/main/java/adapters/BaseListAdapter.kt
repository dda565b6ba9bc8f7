package adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** A RecyclerView adapter over a list of [items]; subclasses create and bind the holders. */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<T> = emptyList()

    override fun getItemCount(): Int = items.size

    /** Shows a copy of [newList] in place of the current items. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: List<T>) {
        items = Collections.unmodifiableList(ArrayList(newList))
        notifyDataSetChanged()
    }
}
