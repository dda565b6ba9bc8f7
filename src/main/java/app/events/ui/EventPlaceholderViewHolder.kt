/*
 * Holds the single discover-more text view of a placeholder row, looked up once from rootView.
 */
package app.events.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.tw.R

class EventPlaceholderViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val discoverMore: TextView = rootView.findViewById(R.id.ncl_placeholder_layout_discovermore)
}
