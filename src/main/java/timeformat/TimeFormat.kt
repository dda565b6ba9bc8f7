package timeformat

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Formats this time with [pattern] in the device locale, e.g. "d MMM, h.mma" gives "5 Mar, 2.30PM". */
fun ZonedDateTime.toFormattedString(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)
