package app.support.model

/**
 * A Zendesk chat push: a new agent message or the end of the chat, with the agent's name.
 */
sealed class PushData {
    abstract val displayName: String?

    class NewMessage(override val displayName: String?) : PushData()

    class EndChat(override val displayName: String?) : PushData()
}
