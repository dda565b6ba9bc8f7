package app.support.config

import app.config.EnvironmentConfig
import app.insurance.data.CredentialsPreferences

/**
 * The Zendesk settings the app holds: the account values from [EnvironmentConfig] and the signed-in
 * user's identity (their verified e-mail and the name last given for chat).
 */
class AppZendeskConfig(
    private val environment: EnvironmentConfig,
    private val credentials: CredentialsPreferences
) : ZendeskConfig, SupportConfig, IdentityConfig {

    private var userName: String? = null

    override val zendeskUrl: String get() = environment.zenAcctUri
    override val applicationId: String get() = environment.zenBaseUri
    override val oauthClientId: String get() = environment.zenAuthUri
    override val accountKey: String get() = environment.zenUri

    override val email: String? get() = credentials.verifiedEmail

    override fun getName(): String? = userName

    override fun updateUserName(name: String?) {
        userName = name
    }
}
