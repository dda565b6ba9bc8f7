package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.MigrationStatus

/** The onboarding images of the unlimited plan, read from circles_infinite_onboarding. */
interface CirclesInfiniteOnboardingConfig {
  @FeatureFlag(key = "circles_infinite_onboarding")
  fun config(): MigrationStatus
}
