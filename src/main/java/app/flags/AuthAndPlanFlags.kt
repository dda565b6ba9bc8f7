/*
 * Declares sign-in and plan flags: one user-checked Boolean for email authentication and four
 * payload getters without user check. Two of those getters read different keys into the same
 * SimActivation type.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.SimActivation
import app.remoteconfig.SocialLoginConfig
import app.remoteconfig.WebPlanSelect

interface AuthAndPlanFlags {
  @FeatureFlag(checkUser = true, key = "email_authentication")
  fun isEmailAuthenticationEnabled(): Boolean
  
  @FeatureFlag(key = "activate_sim_flow_v2")
  fun getActivateSimFlowV2(): SimActivation
  
  @FeatureFlag(key = "web_plan_select")
  fun getWebPlanSelect(): WebPlanSelect
  
  @FeatureFlag(key = "sns_login_enabled")
  fun getSnsLogin(): SocialLoginConfig

  /** The SIM activation web page opened from the log-in screen. */
  @FeatureFlag(key = "activate_sim")
  fun getActivateSimConfig(): SimActivation
}
