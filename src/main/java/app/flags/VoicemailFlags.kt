/*
 * Declares one user-checked Boolean flag for the voicemail guide page.
 */
package app.flags

import app.flags2.FeatureFlag

interface VoicemailFlags {
  @FeatureFlag(checkUser = true, key = "voicemail_guide_page")
  fun isVoicemailGuidePageEnabled(): Boolean
}
