/*
 * Declares one Boolean flag that, unlike most Boolean flags here, omits checkUser.
 */
package app.flags

import app.flags2.FeatureFlag

interface InstrumentationFlags {
  @FeatureFlag(key = "app_instrumentation_enabled_v2")
  fun isAppInstrumentationV2Enabled(): Boolean
}
