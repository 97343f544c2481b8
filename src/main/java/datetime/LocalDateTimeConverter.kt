/*
 * Converts a LocalDateTime to a Date, using the JVM default zone unless a zone is given.
 */
package datetime

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

fun LocalDateTime.toDate(): Date =
    this.toDateInZone(ZoneId.systemDefault())

fun LocalDateTime.toDateInZone(zone: ZoneId): Date = Date.from(
    atZone(zone).toInstant()
)
