package datetime

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The calendar date of this instant in the device's time zone. */
fun Instant.toLocalDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()

/** This date written with the given pattern, e.g. "d MMM yyyy". */
fun LocalDate.formattedLocalDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))
