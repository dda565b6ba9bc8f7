package com.alsabex.selfcare.dashboard.telco.view

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cards.CardAdapter
import cards.CardContainer
import cards.CardListView
import com.alsabex.selfcare.tw.R

/** The views of a dashboard screen: the card list under its pull-to-refresh, and the floating treasure. */
class DashboardItemHolder(val rootLayout: View) {
    val swipeRefreshLayout: SwipeRefreshLayout = rootLayout.findViewById(R.id.swipe_container)
    val floatingTreasureContatiner: View = rootLayout.findViewById(R.id.floating_treasure_container)
    val floatingTreasure: View = rootLayout.findViewById(R.id.floating_treasure)
    @JvmField val cardList = CardListView(rootLayout.context).apply { cardsEnabled = true }

    init {
        rootLayout.findViewById<ViewGroup>(R.id.card_list_container).addView(cardList)
    }

    /** Shows the cards of [container] in the list; nothing changes while there is none. */
    fun bindItems(container: CardContainer?) {
        if (container == null) {
            return
        }
        container.attachToList(cardList)
        cardList.adapter = CardAdapter(rootLayout.context)
    }

    /** The pull-to-refresh, under the name the dashboard's observers use. */
    @JvmField
    val refreshLayout: SwipeRefreshLayout = swipeRefreshLayout

    /** Shows the card list after a load with data. */
    fun showContent() {
        cardList.visibility = View.VISIBLE
    }

    /**
     * After a load without data: cards already shown ([dataAvailable]) stay, else the list is
     * hidden; a pull then runs [listener], and [message], when given, shows as a toast.
     */
    fun showFallback(listener: cards.CardRefresher.Listener, dataAvailable: Boolean, message: String?) {
        if (!dataAvailable) {
            cardList.visibility = View.GONE
        }
        swipeRefreshLayout.setOnRefreshListener { listener.onRefresh() }
        if (message != null) {
            android.widget.Toast.makeText(rootLayout.context, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** The container the card list sits in, shown once a load is over. */
    @JvmField
    val contentContainer: ViewGroup = rootLayout.findViewById(R.id.card_list_container)
}
