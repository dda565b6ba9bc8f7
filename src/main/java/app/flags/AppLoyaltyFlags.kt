/*
 * Declares one user-checked Boolean flag for the app loyalty page.
 */
package app.flags

import app.flags2.FeatureFlag

interface AppLoyaltyFlags {
  @FeatureFlag(checkUser = true, key = "app_loyalty_page")
  fun isAppLoyaltyPageEnabled(): Boolean
}
