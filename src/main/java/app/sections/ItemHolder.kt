package app.sections

import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cards.CardListView
import cards.CardViewHolder
import com.bumptech.glide.RequestManager

/** fragment_base_layout of a sections screen: the card screen's holder under the names these screens use. */
class ItemHolder(root: View, imageLoader: RequestManager) : CardViewHolder(root, imageLoader) {
    val refreshLayout: SwipeRefreshLayout get() = swipeRefreshLayout
    val recyclerView: CardListView get() = listView
    val rootView: View get() = root

    /** Puts the section list into the content container. */
    fun inflate(inflater: LayoutInflater) = inflateContent(inflater)

    /** Shows the list, its cards drawn without dividers, in place of the progress view. */
    fun setup() {
        listView.cardsEnabled = true
        showContent()
    }
}
