/*
 * Declares one flag read as a PromoOptInPopup payload, without user check.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.PromoOptInPopup

interface TwentyTwentyOptInConfig {
  @FeatureFlag(key = "twenty_twenty_opt_in_v2")
  fun getTwentyTwentyOptInV2(): PromoOptInPopup
}
