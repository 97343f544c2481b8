/*
 * Checks conversions between Date, LocalDateTime and time4j's PlainTime, using one fixed local
 * time that has 59.7 seconds.
 */
package datetime

import androidx.test.ext.junit.runners.AndroidJUnit4
import net.time4j.PlainTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

@RunWith(AndroidJUnit4::class)
class DateTimeConversionTest {
    private val local = LocalDateTime.of(2026, 3, 10, 18, 5, 59, 700_000_000)

    @Test
    fun toPlainTimeKeepsHoursAndMinutesOnly() {
        val date = Date.from(local.atZone(ZoneId.systemDefault()).toInstant())
        // The seconds and their fraction are dropped, not rounded, so 18:05:59.7 becomes 18:05.
        assertEquals(PlainTime.of(18, 5), date.toPlainTime())
    }

    @Test
    fun toDateConvertsInTheDefaultZoneOrTheGivenOne() {
        assertEquals(local.atZone(ZoneId.systemDefault()).toInstant(), local.toDate().toInstant())
        // Tokyo is nine hours ahead of UTC and has no daylight saving, so 18:05:59.7 local time
        // there is 09:05:59.7 UTC.
        assertEquals(Instant.parse("2026-03-10T09:05:59.700Z"), local.toDateInZone(ZoneId.of("Asia/Tokyo")).toInstant())
    }
}
