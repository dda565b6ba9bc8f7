/*
 * Implements AnalyticsTracker by forwarding each event to either ClevertapUtils or
 * Instrumentation.record. Button clicks, rating-button clicks and rating submits all become Button
 * clicks owned by CX, each with a property map. The app rating becomes a screen view. Uuid clicks
 * and screen names go through Instrumentation with ViewIdentifierType.uuid.
 */
package analytics

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.google.gson.JsonElement
import app.instrumentation.Instrumentation
import app.instrumentation.InstrumentationIdentifier

class ClevertapAnalyticsTracker : AnalyticsTracker {

  override fun trackButtonClick(itemName: String?, buttonPosition: String?) {
    // A null itemName or buttonPosition is kept in the map as a null value.
    ClevertapUtils.trackClick(
      Item.Button,
      Owner.CX,
      mapOf(
        "Button Name" to itemName,
        "Button Position" to buttonPosition
      )
    )
  }

  override fun trackAppRating() {
    ClevertapUtils.trackScreenView(Item.AppRating, Owner.CX, null)
  }

  override fun trackRatingButtonClick(rating: String, btnName: String, buttonPosition: String?) {
    ClevertapUtils.trackClick(
      Item.Button,
      Owner.CX,
      mapOf(
        "Button Name" to btnName,
        "Button Position" to buttonPosition,
        "Rating" to rating
      )
    )
  }

  override fun trackUuidClick(uuid: String, itemExtras: JsonElement?) {
    // Only the extras reach the identifier; its two string fields are left empty.
    val identifier = InstrumentationIdentifier("", "", itemExtras)
    Instrumentation.record(
      uuid,
      ViewIdentifierType.uuid,
      null,
      UserAction.click,
      null,
      identifier
    )
  }

  override fun trackRatingSubmit(rating: String, btnName: String, buttonPosition: String?) {
    // Reported exactly like trackRatingButtonClick, so a submit and a rating-button click produce
    // the same item, owner and properties.
    ClevertapUtils.trackClick(
      Item.Button,
      Owner.CX,
      mapOf(
        "Button Name" to btnName,
        "Button Position" to buttonPosition,
        "Rating" to rating
      )
    )
  }

  /** A screen view is recorded as a viewLoaded action under the screen's name. */
  override fun trackScreen(screenName: String) {
    Instrumentation.record(screenName, ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
  }

}
