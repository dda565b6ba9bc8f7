package textutil

/** Text joining helper the shrinker outlined from the app's string building. */
object Concat {

    /** Appends [text] and then [c] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendChar(builder: StringBuilder, text: String?, c: Char): String = builder.append(text).append(c).toString()
}
