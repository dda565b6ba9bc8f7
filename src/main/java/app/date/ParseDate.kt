package app.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses this text as a UTC time in the SimpleDateFormat [pattern]; null when it does not match.
 */
fun String.parseDate(pattern: String): Date? =
    try {
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
    } catch (e: ParseException) {
        null
    }
