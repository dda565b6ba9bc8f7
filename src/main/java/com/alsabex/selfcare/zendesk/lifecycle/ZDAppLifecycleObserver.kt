package com.alsabex.selfcare.zendesk.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.zendesk.ZDChatStateObserver
import zendesk.chat.Chat
import zendesk.chat.ChatState
import zendesk.chat.ObservationScope
import zendesk.chat.Observer

/**
 * Follows the chat while the app is in the foreground: from ON_RESUME it observes the chat state
 * and keeps [lastMessageFromAgent] current; at ON_STOP it stops observing and the flag keeps its
 * last value for the time in the background.
 */
class ZDAppLifecycleObserver : LifecycleObserver {

    /** Whether the latest message of the running chat came from an agent. */
    @JvmField
    var lastMessageFromAgent: Boolean = false

    private var scope: ObservationScope? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        scope?.cancel()
        val newScope = ObservationScope()
        scope = newScope
        @Suppress("UNCHECKED_CAST")
        val observer = ZDChatStateObserver(this) as Observer<ChatState>
        Chat.INSTANCE.providers()?.chatProvider()?.observeChatState(newScope, observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        scope?.cancel()
        scope = null
    }
}
