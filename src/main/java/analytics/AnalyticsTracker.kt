package analytics

import com.google.gson.i_2

/**
 * Analytics events the app sends; each implementation picks the backend and payload keys.
 */
interface AnalyticsTracker {

  fun trackButtonClick(itemName: String?, buttonPosition: String?)

  fun trackAppRating()

  fun trackRatingButtonClick(rating: String, btnName: String, buttonPosition: String?)

  fun trackUuidClick(uuid: String, itemExtras: i_2?)

  fun trackRatingSubmit(rating: String, btnName: String, buttonPosition: String?)

}
