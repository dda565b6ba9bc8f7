/*
 * Declares one flag, the CSAT prompt trigger, read as a BotRatingConfig payload.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.BotRatingConfig

interface ZendeskCsatPromptConfig {
  @FeatureFlag(key = "zendesk_csat_prompt_trigger")
  fun getZendeskCsatPromptTrigger(): BotRatingConfig
}
