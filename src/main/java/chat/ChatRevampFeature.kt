/*
 * Decides, when the object is first used, whether the chat revamp is on. The remote help-page
 * contact-us flag must be enabled, and the stored credentials must be neither isNonCircles() nor
 * isGuest(). getVariantName returns the configured A/B test name, or "chat_revamp" when none is
 * set.
 */
package chat

import app.flags.HelpPageFlags
import app.flags.RemoteConfigProxyFactory
import org.koin.java.KoinJavaComponent
import app.insurance.data.CredentialsPreferences

object ChatRevampFeature {

  private val remoteConfig: HelpPageFlags = RemoteConfigProxyFactory.createProxy(HelpPageFlags::class.java)
  private val chatConfig: Lazy<CredentialsPreferences> = KoinJavaComponent.inject(CredentialsPreferences::class.java)
  /**
   * Evaluated once at initialisation, so later changes to the flag or login state are not picked
   * up.
   */
  val isChatRevampEnabled = remoteConfig.isHelpPageContactUsEnabled() and
          (!chatConfig.value.isNonCircles() && !chatConfig.value.isGuest())
  private val settings = remoteConfig.getHelpPageContactUs()

  fun getVariantName(): String {
    return settings.abTest ?: "chat_revamp"
  }
}
