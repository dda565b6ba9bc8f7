/*
 * Abstract callback base whose subclasses must supply typeface, type-refinement, error, cancel and
 * completion handlers.
 */
package app.internal.types

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import org.json.JSONObject

/**
 * Callback base with a default response-processing hook that only logs.
 */
abstract class CleverTapResponseHandler {
    abstract fun applyTypeface(typeface: Typeface, flag: Boolean)
    abstract fun refineType(type: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker): kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
    abstract fun onError(code: Int)
    abstract fun onCancel()
    abstract fun onComplete()
    /**
     * The response, text and context arguments go unused here; subclasses override this to read
     * them.
     */
    open fun processResponse(response: JSONObject, text: String, context: Context) {
        Log.i("CleverTapResponse", "Done processing response!")
    }
}
