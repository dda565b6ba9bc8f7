/*
 * Holds a String property and ignores any assignment equal to the current value, since
 * beforeChange then returns false.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CurrencyTextDelegate(initialValue: String) : ObservableProperty<String>(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: String, newValue: String): Boolean {
        return oldValue != newValue
    }
}
