/*
 * Declares two payload flags, one read by method and one by property getter.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.RedirectPayload

interface AuidLinkingFlags {
  @FeatureFlag(key = "auid_linking")
  fun getAuidLinking(): RedirectPayload

  @get:FeatureFlag(key = "linking_au")
  val linkingAu: app.remoteconfig.LinkingAuConfig
}
