package formatting

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ScheduleTimeFormatter {
    private val timeOfDay = DateTimeFormatter.ofPattern("h:mm a")

    /**
     * "start – end" as times of day. The times are already the local times of [timeZoneId], so
     * they are shown as given.
     */
    fun formatTimeRange(start: LocalDateTime?, end: LocalDateTime?, timeZoneId: String?): String =
        listOfNotNull(start, end).joinToString(" – ") { it.format(timeOfDay) }
}
