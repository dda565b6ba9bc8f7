/*
 * Reports a view's validation result and message; the Boolean reply may be null.
 */
package app.observer

fun interface ValidationCallback {
    fun onValidate(isValid: Boolean, message: String, viewId: Int): Boolean?
}
