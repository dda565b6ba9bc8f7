/*
 * Declares Discover flags: four user-checked Booleans, two payload getters that reuse the keys of
 * two of those Booleans, and one plain String read from discover_giveaway_url.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.MoviesFeedbackLinkPayload
import app.remoteconfig.MovieDetailsNotifPopupPayload

interface DiscoverFlags {
  @FeatureFlag(checkUser = true, key = "discover_curated_events")
  fun isDiscoverCuratedEventsEnabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "movie_details_notification_enabling")
  fun isMovieDetailsNotificationEnablingActive(): Boolean
  
  @FeatureFlag(checkUser = true, key = "movies_feedback_link")
  fun isMoviesFeedbackLinkEnabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "discover_daily_pack")
  fun isDiscoverDailyPackEnabled(): Boolean
  
  /**
   * Same key as a Boolean above; here the value is read as a popup payload, with no user check.
   */
  @FeatureFlag(key = "movie_details_notification_enabling")
  fun getMovieDetailsNotificationEnabling(): MovieDetailsNotifPopupPayload
  
  @FeatureFlag(key = "movies_feedback_link")
  fun getMoviesFeedbackLink(): MoviesFeedbackLinkPayload
  
  @FeatureFlag(key = "discover_giveaway_url")
  fun getDiscoverGiveawayUrl(): String
}
