package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** [Date] formatting for the older screens, e.g. format(today, false, "dd-MM-yyyy") gives "05-03-2024". */
object DateFormats {
    /** [utc] formats in UTC instead of the device's time zone. */
    @JvmStatic
    fun format(date: Date, utc: Boolean, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { if (utc) timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
