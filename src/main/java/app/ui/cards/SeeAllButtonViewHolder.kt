/*
 * Holds a standalone row with one see-all button, inflated without attaching it to the parent.
 */
package app.ui.cards

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.alsabex.selfcare.tw.R

class SeeAllButtonViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_netflix_see_all_button, parent, false)
) {
    /**
     * Looked up once, when the holder is built.
     */
    val seeAllButton: Button = itemView.findViewById(R.id.see_all_button)
}
