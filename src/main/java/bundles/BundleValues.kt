package bundles

import android.os.Bundle

/** The String argument under [key], or null when it is absent. */
fun Bundle.getStringValue(key: String): String? = getString(key)
