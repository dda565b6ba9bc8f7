package androidx.appcompat.widget

import android.view.View

/** App helpers that the shrinker merged into this package: text joining and a fade of a view. */
object x0_2 {

    /** Appends [a] and [b] to [builder] and returns the whole text. */
    @JvmStatic
    fun f(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()

    /** Fades [view] to [alpha] over [durationMs] milliseconds. */
    @JvmStatic
    fun g(view: View, durationMs: Long, alpha: Float) {
        view.animate().alpha(alpha).setDuration(durationMs)
    }
}
