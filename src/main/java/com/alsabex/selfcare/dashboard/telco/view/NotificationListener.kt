package com.alsabex.selfcare.dashboard.telco.view

import app.dashboard.callback2.ItemListener
import com.alsabex.selfcare.ui.fragment.getRepository
import app.model2.PlanInfo
import player.Player
import app.tooltip.TooltipQueue
import app.tooltip.TooltipRequest

class NotificationListener(val fragment : BaseDashBoardFragment) : ItemListener.ItemListenerAdapter(){

    /**
     * Queues one tooltip request per selected PlanInfo on the shared player, in list order; an
     * empty list queues nothing.
     */
    override fun onItemsSelected(notificationList: List<PlanInfo>) {
        val player : Player = fragment.getRepository().getServices().getPlayer()
        notificationList.forEach{
            val msg = TooltipRequest(200, it, TooltipQueue.CardTooltipPresenter(), fragment.activity)
            player.addListener(msg)
        }
    }
}
