/*
 * Reads clickstream_v2_enabled two ways: as a user-checked Boolean and as a ClickstreamV2Payload,
 * both from the same key.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ClickstreamV2Payload

interface ClickstreamV2Flags {
  @FeatureFlag(checkUser = true, key = "clickstream_v2_enabled")
  fun isClickstreamV2Enabled(): Boolean
  
  @FeatureFlag(key = "clickstream_v2_enabled")
  fun getClickstreamV2(): ClickstreamV2Payload
}
