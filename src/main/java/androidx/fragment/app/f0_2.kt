package androidx.fragment.app

/** App text helpers that the shrinker placed in this package: joining strings. */
object f0_2 {

    /** The four parts joined. */
    @JvmStatic
    fun a(a: String?, b: String?, c: String?, d: String?): String = StringBuilder().append(a).append(b).append(c).append(d).toString()

    /** A builder holding the five parts, for the caller to append more. */
    @JvmStatic
    fun c(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
