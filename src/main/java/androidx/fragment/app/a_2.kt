package androidx.fragment.app

import android.os.Bundle

/** App helper that the shrinker placed in this package: a bundle of one string argument. */
object a_2 {

    /** A bundle holding [value] under [key]. */
    @JvmStatic
    fun b(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
