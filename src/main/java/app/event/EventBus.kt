package app.event

import app.api3.Player2

/** Gives the notification controller the app's tooltip/banner player, looked up when needed. */
fun interface EventBus {
    fun getPlayer(): Player2
}
