/*
 * Declares one user-checked Boolean flag, keyed crashlytics_a_b_test.
 */
package app.flags

import app.flags2.FeatureFlag

interface CrashlyticsFlags {
  @FeatureFlag(checkUser = true, key = "crashlytics_a_b_test")
  fun isCrashlyticsABTestEnabled(): Boolean
}
