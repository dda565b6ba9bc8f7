package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.RedirectPayload

interface AuidLinkingFlags {
  @FeatureFlag(key = "auid_linking")
  fun getAuidLinking(): RedirectPayload
}
