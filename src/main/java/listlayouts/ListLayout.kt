package listlayouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alsabex.selfcare.tw.R
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cards.CardListView
import com.bumptech.glide.RequestManager
import views.BaseLayoutHolder

/**
 * A screen of the base layout (fragment_base_layout) holding one card list that can be pulled
 * to refresh.
 */
open class ListLayout(@JvmField val rootView: View, imageLoader: RequestManager) : BaseLayoutHolder(rootView, imageLoader) {
    lateinit var listView: RefreshListView

    /** The base layout's pull-to-refresh view and content frame, found by [initViews]. */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var contentFrame: FrameLayout

    /** Finds the base layout's refresh view and content frame; the list itself comes with [inflateList]. */
    fun initViews() {
        swipeRefreshLayout = rootView.findViewById(R.id.refresh_layout)
        contentFrame = rootView.findViewById(R.id.content_container)
    }

    /** Puts the card list into the content frame and shows it. */
    fun inflateList(inflater: LayoutInflater) = inflateViews(inflater)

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
