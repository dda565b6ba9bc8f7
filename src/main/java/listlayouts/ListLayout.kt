package listlayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cards.CardListView
import com.bumptech.glide.RequestManager
import views.BaseLayoutHolder

/**
 * A screen of the base layout (fragment_base_layout) holding one card list that can be pulled
 * to refresh.
 */
open class ListLayout(val rootView: View, imageLoader: RequestManager) : BaseLayoutHolder(rootView, imageLoader) {
    lateinit var listView: RefreshListView
        private set

    /** Puts the card list into the content container and shows it. */
    fun inflateViews(inflater: LayoutInflater) {
        listView = RefreshListView(inflater.context)
        contentContainer.addView(listView.refreshLayout)
        showContent()
    }

    /** The card list inside its pull-to-refresh layout, which is off until enabled. */
    class RefreshListView(context: Context) : CardListView(context) {
        val refreshLayout = SwipeRefreshLayout(context)

        var isPullToRefreshEnabled: Boolean
            get() = refreshLayout.isEnabled
            set(value) { refreshLayout.isEnabled = value }

        init {
            refreshLayout.addView(this)
            refreshLayout.isEnabled = false
            // The cards are local, so a pull ends at once.
            refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false }
        }
    }
}
