/*
 * A class time is either a whole date or a zoned start–end pair.
 */
package model

import java.time.LocalDate
import java.time.ZonedDateTime

sealed class ScheduleTime {
    data class AllDay(val date: LocalDate) : ScheduleTime()
    data class Timed(val start: ZonedDateTime, val end: ZonedDateTime) : ScheduleTime()
}
