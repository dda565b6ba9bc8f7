/*
 * Declares a single user-checked Boolean flag for the insurance feature.
 */
package app.flags

import app.flags2.FeatureFlag

interface InsuranceFlags {
  @FeatureFlag(checkUser = true, key = "insurance")
  fun isInsuranceEnabled(): Boolean
}
