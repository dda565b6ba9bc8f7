package bundles

import android.os.Bundle

/** The String argument under [key], or null when it is absent. */
fun Bundle.getStringValue(key: String): String? = getString(key)

/** A new Bundle filled by [block]. */
fun bundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)

/** Puts the text [value] under [key]. */
fun Bundle.put(key: String, value: String?) = putString(key, value)
