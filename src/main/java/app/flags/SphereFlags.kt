/*
 * Declares a payload flag for Sphere crypto parameters and a user-checked Boolean for alpha test
 * users.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.SphereZpkPayload

interface SphereFlags {
  @FeatureFlag(key = "sphere_crypto_params")
  fun getSphereCryptoParams(): SphereZpkPayload

  @FeatureFlag(checkUser = true, key = "sphere_alpha_test_users")
  fun isSphereAlphaTestUsersEnabled(): Boolean
}
