/*
 * Reports a toggle's new state with its label, position and view id.
 */
package app.observer

fun interface ToggleListener {
    fun onToggleChanged(isChecked: Boolean, label: String, position: Int, viewId: Int)
}
