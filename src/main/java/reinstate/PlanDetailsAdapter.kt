/*
 * Binds a flat list of header and feature rows, building each row in code as a horizontal
 * LinearLayout with a text view, plus a leading icon for features. Feature icons load through the
 * loader the screen supplies. rowCount and boostIndex are not read by the adapter itself; they are
 * kept for the decoration.
 */
package reinstate

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

/**
 * Rows of the reinstate/terminate screen's plan details: section headers (bold for the base plan
 * and boost titles) and base-plan features with their icon. The screen fills [items] and keeps
 * [rowCount] (base-plan rows) and [boostIndex] (end of the boost rows) for [PlanDetailsDecoration].
 */
class PlanDetailsAdapter(private val imageLoader: () -> RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<Item>()
    var rowCount = 0
    var boostIndex = 0

    sealed class Item {
        class Header(val title: String?, val bold: Boolean) : Item()
        class Feature(val title: String?, val icon: String?) : Item()
    }

    override fun getItemCount() = items.size

    /**
     * Type 0 for headers and 1 for features; only type 1 rows get the icon view.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Item.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (viewType == 1) {
            // 24dp in pixels, so at density 2.0 the icon is 24 * 2.0 = 48 px square.
            val size = (24 * context.resources.displayMetrics.density).toInt()
            row.addView(ImageView(context), LinearLayout.LayoutParams(size, size))
        }
        row.addView(TextView(context))
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // The text view is the last child in both layouts (index 0 for headers, 1 for features),
        // so one lookup serves both.
        val text = row.getChildAt(row.childCount - 1) as TextView
        when (val item = items[position]) {
            is Item.Header -> {
                text.text = item.title
                // Setting NORMAL explicitly matters because a recycled row may still carry bold
                // from an earlier header.
                text.setTypeface(null, if (item.bold) Typeface.BOLD else Typeface.NORMAL)
            }
            is Item.Feature -> {
                text.text = item.title
                // Child 0 is the icon, added before the text when feature rows are created.
                imageLoader().load(item.icon).into(row.getChildAt(0) as ImageView)
            }
        }
    }
}
