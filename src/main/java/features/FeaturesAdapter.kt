package features

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The feature lines of a passport offer, one text row each. */
class FeaturesAdapter : RecyclerView.Adapter<FeaturesAdapter.Row>() {

    @JvmField
    val items = ArrayList<String>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size

    /** Shows [features] (none when null). */
    fun setItems(features: List<String>?) {
        items.clear()
        features?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
