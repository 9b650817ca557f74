package core

import java.time.LocalDate
import java.time.ZoneId

/** The first millisecond of this day in the default time zone. */
fun LocalDate.toEpochMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
