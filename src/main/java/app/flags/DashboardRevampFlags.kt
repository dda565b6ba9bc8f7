/*
 * Reads dashboard_revamp_enabled both as a user-checked Boolean and as a DashboardRevampPayload
 * from one shared key.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.DashboardRevampPayload

interface DashboardRevampFlags {
  @FeatureFlag(checkUser = true, key = "dashboard_revamp_enabled")
  fun isDashboardRevampEnabled(): Boolean
  
  @FeatureFlag(key = "dashboard_revamp_enabled")
  fun getDashboardRevamp(): DashboardRevampPayload
}
