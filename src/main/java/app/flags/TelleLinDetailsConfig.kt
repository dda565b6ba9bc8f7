package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.UpgradeOffer

interface TelleLinDetailsConfig {
  @FeatureFlag(key = "dream_plan_details")
  fun getTelleLinDetails(): UpgradeOffer

  /** The plan-details screen's rate, upgrade and terms texts. */
  @FeatureFlag(key = "dream_plan_config")
  fun getTelleLinConfig(): app.remoteconfig.TelleLinConfig
}
