package com.newrelic.com.google.flatbuffers

/** App text helper that the shrinker placed in this package: appends four parts to a builder. */
object a_2 {

    /** Appends [a], [b], [c] and [d] to [builder], in order. */
    @JvmStatic
    fun c(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}
