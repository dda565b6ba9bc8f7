package app.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats dates for display and reads and writes the backend's yyyy-MM-dd dates. */
object DateFormatter {

    /** Formats [date] with [pattern], in the date's own zone. */
    fun format(date: ZonedDateTime, pattern: String): String =
        date.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))

    /** Formats [date] with [pattern], in UTC when [inUtc] is set and in the device's zone otherwise. */
    fun format(date: Date, inUtc: Boolean, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        if (inUtc) formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    /** The stored form of a date, e.g. "2024-03-05", which [parse] reads back. */
    @JvmStatic
    fun format(date: Date): String = format(date, false, "yyyy-MM-dd")

    /** The display form of a date, e.g. "05 Mar 2024". */
    @JvmStatic
    fun getDateString(date: Date): String = format(date, false, "dd MMM yyyy")

    /** Reads a yyyy-MM-dd date; null when [value] is not one. */
    @JvmStatic
    fun parse(value: String?): Date? = try {
        value?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it) }
    } catch (e: ParseException) {
        null
    }
}
