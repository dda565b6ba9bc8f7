/*
 * Reads the change_plan_au_dashboard_card key two ways: as a user-checked Boolean and as a
 * ChangePlanPayload object.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ChangePlanPayload

interface ChangePlanAuDashboardFlags {
  @FeatureFlag(checkUser = true, key = "change_plan_au_dashboard_card")
  fun isChangePlanAuDashboardCardEnabled(): Boolean
  
  @FeatureFlag(key = "change_plan_au_dashboard_card")
  fun getChangePlanAuDashboardCard(): ChangePlanPayload
}
