package app.chat

import zendesk.chat.Chat

/** The Zendesk chat client; reading it fails when the client was never initialised. */
val zendeskChat: Chat
    get() = Chat.INSTANCE.also { checkNotNull(it.providers()) { "Zendesk chat is not initialised" } }
