/*
 * Serves either as a ToggleState adapter that forwards setChecked to a wrapped ToggleField, or as
 * a list builder whose toString prints the collected texts, and the constructor used decides
 * which.
 */
package util

import android.widget.Checkable as ToggleField
import app.tooltip2.MenuItem2

// Either wraps a ToggleField (kind 0) or collects values for toString (kind 1).
class ValueList : MenuItem2.ToggleState {
    val kind: Int
    val target: Any
    override fun isChecked(): Boolean {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Only valid for the wrapped-field form, because on a list instance this cast throws
     * ClassCastException.
     */
    override fun setChecked(checked: Boolean) {
        (target as ToggleField).setChecked(checked)
    }

    override fun isLocked(): Boolean {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Each call adds one text and returns this for chaining, so appendEntry("a",
     * 1).appendValue(null) gives the toString "[a=1, null]".
     */
    fun appendEntry(key: String?, value: Any?): ValueList {
        (target as ArrayList<Any?>).add("$key=$value")
        return this
    }

    fun appendValue(value: Any?): ValueList {
        (target as ArrayList<Any?>).add(value.toString())
        return this
    }

    override fun toString(): String {
        return when (kind) {
            0 -> super.toString()
            1 -> (target as ArrayList<*>).toString()
            else -> super.toString()
        }
    }

    constructor(field: ToggleField) {
        this.kind = 0
        this.target = field
    }

    constructor() {
        this.kind = 1
        this.target = ArrayList<Any>()
    }
}
