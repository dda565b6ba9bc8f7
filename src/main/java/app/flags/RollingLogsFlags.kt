/*
 * Reads rolling_logs as a user-checked Boolean and, from the same key, as a MinSupportedVersion
 * payload.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.MinSupportedVersion

interface RollingLogsFlags {
  @FeatureFlag(checkUser = true, key = "rolling_logs")
  fun isRollingLogsEnabled(): Boolean
  
  @FeatureFlag(key = "rolling_logs")
  fun getRollingLogs(): MinSupportedVersion
}
