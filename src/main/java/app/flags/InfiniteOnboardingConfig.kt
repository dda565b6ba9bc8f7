/*
 * Declares one flag read as a MigrationStatus payload, without user check.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.MigrationStatus

interface InfiniteOnboardingConfig {
  @FeatureFlag(key = "circles_infinite_onboarding")
  fun getInfiniteOnboarding(): MigrationStatus
}
