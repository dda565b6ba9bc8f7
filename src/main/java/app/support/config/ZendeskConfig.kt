package app.support.config

/**
 * The Zendesk Chat account and the visitor name shown to agents.
 */
interface ZendeskConfig {
    val accountKey: String
    fun updateUserName(name: String?)
}
