/*
 * A single shared touch handler for a search EditText. When a finger lifts over the right-hand
 * compound drawable, it logs a click event with the current phrase and then clears the text.
 */
package app.observer

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.google.gson.JsonObject

object SearchClearTouchListener: View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable.
        val DRAWABLE_RIGHT = 2
        val et = v as EditText
        if (event.action == MotionEvent.ACTION_UP) {
            // Tap on the trailing drawable clears the search text
            if (event.x >= (et.width - et.paddingRight - et.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                val affectedNodeIds = arrayListOf("0d8a9832-9671-11e9-bc42-526af7764f64")
                val properties = JsonObject()
                properties.addProperty("searchPhrase", et.text.toString())
                Instrumentation.track(
                    "f95358c6-32c8-4727-b1c5-aad2d78948cd", ViewIdentifierType.movies, null, UserAction.click,
                    affectedNodeIds, properties
                )
                et.setText(null)
                // Consumes only this tap, and every other touch returns false so normal editing
                // goes on.
                return true
            }
        }
        return false
    }

}
