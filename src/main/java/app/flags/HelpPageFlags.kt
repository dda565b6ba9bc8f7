/*
 * Reads help_page_contact_us both as a user-checked Boolean and as a ChatFlowRevampPayload from
 * the same key.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ChatFlowRevampPayload

interface HelpPageFlags {
  @FeatureFlag(checkUser = true, key = "help_page_contact_us")
  fun isHelpPageContactUsEnabled(): Boolean
  
  @FeatureFlag(key = "help_page_contact_us")
  fun getHelpPageContactUs(): ChatFlowRevampPayload
}
