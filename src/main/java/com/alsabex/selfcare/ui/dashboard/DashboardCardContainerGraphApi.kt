package com.alsabex.selfcare.ui.dashboard

import account.AccountError
import android.content.Context
import android.view.View
import basecard.BaseCard
import cards.CardContainer
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import roaming.RoamingCard

/**
 * The home dashboard's cards, built from the latest [dashboardResponse] and shown in the card list
 * the container is attached to; cards are found by their [CardIds].
 */
class DashboardCardContainerGraphApi(context: Context) : CardContainer(context) {

    enum class CardIds(private val ordering: Int) : CardContainer.CardId {
        BASE(0), GAME(1), ROAMING(2);

        override fun getOrdering(): Int = ordering
    }

    @JvmField
    var dashboardResponse: DashboardResponse? = null

    /** The error of the last account update, null when it went through. */
    @JvmField
    var accountError: AccountError? = null

    /** The card list; the dashboard attaches the container as it builds it, before anything reads this. */
    val contentView: View
        get() = listView

    /** The base card always, the roaming card while the response carries roaming details. */
    override fun addCards() {
        if (!hasCard(CardIds.BASE)) {
            addCard(CardIds.BASE.getOrdering(), BaseCard(context), false)
        }
        if (dashboardResponse?.roamingInfo()?.roamingCardSummary != null) {
            if (!hasCard(CardIds.ROAMING)) {
                addCard(CardIds.ROAMING.getOrdering(), RoamingCard(context), false)
            }
        } else {
            removeCard(CardIds.ROAMING)
        }
    }

    /** Redraws the card under [id], if present. */
    fun updateCard(id: CardIds) {
        getCard(id)?.let { card ->
            dashboardResponse?.let { card.onDataChanged(it) }
            notifyList()
        }
    }

    /** The list position of the card named [name] (a [CardIds] name), or -1. */
    fun indexOfCard(name: String?): Int {
        val id = CardIds.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: return -1
        if (!hasCard(id)) {
            return -1
        }
        return CardIds.values().count { it.getOrdering() < id.getOrdering() && hasCard(it) }
    }

    fun scrollToPosition(position: Int) {
        if (position >= 0) {
            listView?.smoothScrollToPosition(position)
        }
    }

    /** Rebuilds the cards from the current response and redraws the list. */
    fun notifyCardsChanged() {
        addCards()
        val response = dashboardResponse
        if (response != null) {
            updateData(response)
        } else {
            notifyList()
        }
    }

    fun refreshCards() {
        notifyList()
    }
    /** Whether the card whose content was last switched draws a graph. */
    var graphCard: Boolean = false

    /** [indexOfCard] under the name the Java dashboard runnables call it by. */
    fun getPositionOf(name: String?): Int = indexOfCard(name)

    /** [scrollToPosition] under the name the Java dashboard runnables call it by. */
    fun showCardAt(position: Int) = scrollToPosition(position)

    /** A card reported a change: [rebuild] rebuilds every card, otherwise the list is only redrawn. */
    fun onCardUpdated(rebuild: Boolean) = if (rebuild) notifyCardsChanged() else refreshCards()

    /** Whether the cards are drawn in the alternate dashboard's style; redraws them. */
    var alternate: Boolean = false
        set(value) {
            field = value
            notifyList()
        }

    /** A container whose cards are built from [response]. */
    constructor(context: Context, response: DashboardResponse) : this(context) {
        dashboardResponse = response
    }

    /** Takes a newer [response] and rebuilds the cards from it. */
    fun update(response: DashboardResponse) {
        dashboardResponse = response
        notifyCardsChanged()
    }
}
