package datetime

import net.time4j.PlainTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class DateTimeConversionTest {
    private val local = LocalDateTime.of(2026, 3, 10, 14, 35, 59)

    @Test
    fun toPlainTimeKeepsHoursAndMinutesOnly() {
        val date = Date.from(local.atZone(ZoneId.systemDefault()).toInstant())
        assertEquals(PlainTime.of(14, 35), date.toPlainTime())
    }

    @Test
    fun toDateConvertsInTheDefaultZoneOrTheGivenOne() {
        assertEquals(local.atZone(ZoneId.systemDefault()).toInstant(), local.toDate().toInstant())
        assertEquals(Instant.parse("2026-03-10T05:35:59Z"), local.toDateInZone(ZoneId.of("Asia/Tokyo")).toInstant())
    }
}
