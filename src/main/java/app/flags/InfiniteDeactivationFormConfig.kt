/*
 * Declares one flag, circles_infinite_deactivation_form, read as a SubscriptionSettings payload
 * without user check.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.SubscriptionSettings

interface InfiniteDeactivationFormConfig {
  @FeatureFlag(key = "circles_infinite_deactivation_form")
  fun getInfiniteDeactivationForm(): SubscriptionSettings
}
