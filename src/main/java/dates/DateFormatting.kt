package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Date display helpers. */
object DateFormatting {
    /** Formats [date] with [pattern] in the device locale, e.g. "d MMM yyyy" gives "5 Mar 2024". */
    @JvmStatic
    fun format(date: ZonedDateTime, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date)
}
