package datetime

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** This instant in the device's time zone. */
fun Instant.toZonedDateTime(): ZonedDateTime = atZone(ZoneId.systemDefault())

/** This date-time formatted with [pattern] (e.g. "EEE" gives "Mon"). */
fun ZonedDateTime.formatPattern(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))
