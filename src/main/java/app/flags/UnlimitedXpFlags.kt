/*
 * Declares one user-checked Boolean flag, keyed unlimited_xp.
 */
package app.flags

import app.flags2.FeatureFlag

interface UnlimitedXpFlags {
  @FeatureFlag(checkUser = true, key = "unlimited_xp")
  fun isUnlimitedXpEnabled(): Boolean
}
