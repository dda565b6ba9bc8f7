/*
 * Declares one user-checked Boolean flag for the multisim dashboard.
 */
package app.flags

import app.flags2.FeatureFlag

interface MultisimFlags {
  @FeatureFlag(checkUser = true, key = "multisim_dashboard_enabled")
  fun isMultisimDashboardEnabled(): Boolean
}
