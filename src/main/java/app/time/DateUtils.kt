package app.time

import java.util.Date
import util.JsonUtils

/** Date helpers of the bill parsers. */
object DateUtils {
    /** An API date ("2025-01-10" or with time); null if blank or unreadable. */
    @JvmStatic
    fun parseDate(value: String?): Date? = JsonUtils.parseDate(value)
}
