package util

import com.alsabex.api.model.account.CreditCardType
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads values out of the API's raw JSON.
 */
object JsonUtils {

    /** The string under [key], or null when the key is missing or JSON null. */
    @JvmStatic
    fun getString(json: JSONObject, key: String): String? = if (json.isNull(key)) null else json.optString(key)

    /** An ISO date with or without time ("2025-01-10", "2025-03-01T19:30:00+08:00"); null if blank or unreadable. */
    @JvmStatic
    fun parseDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        val pattern = if (value.length > 10) "yyyy-MM-dd'T'HH:mm:ssXXX" else "yyyy-MM-dd"
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /** [parseDate] under the name the profile parser calls it by. */
    @JvmStatic
    fun toDate(value: String?): Date? = parseDate(value)

    /** The card scheme named by [value] ("VISA", "mastercard"...); NONE when blank or unknown. */
    @JvmStatic
    fun toCreditCardType(value: String?): CreditCardType =
        CreditCardType.values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: CreditCardType.NONE
}
