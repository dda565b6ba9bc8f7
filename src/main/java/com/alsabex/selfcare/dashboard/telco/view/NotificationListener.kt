/*
 * Turns each selected plan into a TooltipRequest, built with 200, a new CardTooltipPresenter and
 * the fragment's activity, and adds it as a listener on the player from the fragment repository's
 * services. An empty list adds nothing.
 */
package com.alsabex.selfcare.dashboard.telco.view

import app.dashboard.callback2.ItemListener
import app.model2.PlanInfo
import app.api3.Player2 as Player
import app.tooltip.TooltipQueue
import app.tooltip.TooltipRequest

class NotificationListener(val fragment : BaseDashBoardFragment) : ItemListener.ItemListenerAdapter(){

    override fun onItemsSelected(notificationList: List<PlanInfo>) {
        val player : Player = fragment.repository.getServices().getPlayer()
        notificationList.forEach{
            val msg = TooltipRequest(200, it, TooltipQueue.CardTooltipPresenter(), fragment.activity)
            player.addListener(msg)
        }
    }
}
