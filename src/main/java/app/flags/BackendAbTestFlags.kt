/*
 * Exposes the key backend_ab_test twice: as a user-checked Boolean and as an AbTestPayload.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.AbTestPayload

interface BackendAbTestFlags {
  @FeatureFlag(checkUser = true, key = "backend_ab_test")
  fun isBackendAbTestEnabled(): Boolean

  @FeatureFlag(key = "backend_ab_test")
  fun getBackendAbTest(): AbTestPayload
}
