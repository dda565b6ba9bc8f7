/*
 * Declares the analytics events the app reports (button clicks, the app rating screen, rating
 * clicks and submits, uuid clicks and screen views) without binding them to any backend.
 */
package analytics

import com.google.gson.JsonElement

interface AnalyticsTracker {

  fun trackButtonClick(itemName: String?, buttonPosition: String?)

  fun trackAppRating()

  fun trackRatingButtonClick(rating: String, btnName: String, buttonPosition: String?)

  fun trackUuidClick(uuid: String, itemExtras: JsonElement?)

  fun trackRatingSubmit(rating: String, btnName: String, buttonPosition: String?)

  /** The screen named [screenName] was shown. */
  fun trackScreen(screenName: String)

}
