package app.text

import java.text.Normalizer

/** Small text helpers shared by the dashboard cards. */
object StringUtils {

    /** True when the text is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** The text in Unicode NFC form, so composed and decomposed accents compare equal. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)

    /** True when the list is null or has no items. */
    @JvmStatic
    fun isEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()
}
