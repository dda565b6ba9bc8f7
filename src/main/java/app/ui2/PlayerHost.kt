package app.ui2

import android.os.Handler
import app.api3.Player2
import app.event.HandlerEntry
import app.tooltip.TooltipRequest

/**
 * Posts every tooltip queue call to the handler, which hands them to the queue in posting order.
 */
class PlayerHost(handler: Handler, private val notificationSettingsManager: Player2) :
    HandlerEntry(notificationSettingsManager, handler), Player2 {
    override fun start() {
        handler.post { notificationSettingsManager.start() }
    }

    override fun seekTo(seconds: Int) {
        handler.post { notificationSettingsManager.seekTo(seconds) }
    }

    override fun addListener(playerService: TooltipRequest) {
        handler.post { notificationSettingsManager.addListener(playerService) }
    }

    override fun stop() {
        handler.post { notificationSettingsManager.stop() }
    }
}
