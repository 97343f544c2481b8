/*
 * Checks how a staff bookable-times response becomes a schedule. times() makes one staff member
 * bookable for one day. buildSchedule then yields either back-to-back slots at each active time,
 * or one item per range. Id 8 comes first in the staff list, so the results show that ordering
 * follows the response's keys and ids, not list position.
 */
package schedule

import com.mindbodyonline.domain.apiModels.StaffBookableTimeRangesResponse
import com.weldaza.fma.model.SessionType
import com.weldaza.fma.model.Time
import model.StaffMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScheduleBuilderTest {
    private val day = "2026-03-10"
    private val session = SessionType(duration = 45)
    private val staff = listOf(StaffMember(8, "Lena", "Brooks", null), StaffMember(7, "Asha", "Rao", null))

    /** Staff 7 is bookable 9:00 to 17:00, with an active time on every hour from 9:00 to 16:00. */
    private fun times(staffId: String = "7", from: String = "09:00:00", to: String = "17:00:00") =
        StaffBookableTimeRangesResponse(
            staffAppointmentTypes = mapOf(staffId to listOf(session)),
            bookableTimeRanges = mapOf(staffId to mapOf(day to listOf(Time("${day}T$from", "${day}T$to")))),
            activeTimes = (9..16).map { "%02d:00:00".format(it) }
        ).toAppointmentBookableTimes()

    /**
     * The timeout makes a slot loop that never reaches its end fail instead of hang.
     */
    @Test(timeout = 10_000)
    fun byBookTimeGivesBackToBackSlotsAndEndsWhenNoActiveTimeIsLeft() {
        val items = times().buildSchedule(session, staff, isApptStartByBookTime = true)

        // Each active hour from 9:00 to 16:00 starts a 45-minute slot, so the last one runs from
        // 16:00 to 16:45. No slot starts at 17:00 because no active time is left.
        assertEquals((9..16).map { "${day}T%02d:00:00".format(it) }, items.map { it.startDateTime })
        assertEquals((9..16).map { "${day}T%02d:45:00".format(it) }, items.map { it.endDateTime })
        assertEquals(items.map { it.startDateTime }, items.map { it.bookableDateTime })
        assertEquals("Asha Rao", items.first().staff?.name)
        assertEquals(session, items.first().sessionType)
    }

    @Test(timeout = 10_000)
    fun staffWithNoAppointmentTypeTakeTheBookedSessionsDuration() {
        // Only staff 8 now has an appointment type. Staff 7 holds the range, so that range falls
        // back to the 60-minute session passed in, and the last slot runs from 16:00 to 17:00.
        val bookable = times().copy(staffAppointmentTypes = mapOf("8" to listOf(session)))
        val items = bookable.buildSchedule(SessionType(duration = 60), staff, isApptStartByBookTime = true)

        assertEquals((9..16).map { "${day}T%02d:00:00".format(it) }, items.map { it.startDateTime })
        assertEquals("${day}T17:00:00", items.last().endDateTime)
    }

    @Test
    fun otherwiseOneItemARangeFromItsFirstBookableTimeWithItsLatestStart() {
        // The range opens at 08:30, but the item starts at 9:00, the first active time within it.
        // Its latest start is 17:00 minus 45 minutes, which is 16:15.
        val item = times(from = "08:30:00").buildSchedule(session, staff, isApptStartByBookTime = false).single()

        assertEquals("${day}T09:00:00", item.startDateTime)
        assertEquals("${day}T17:00:00", item.endDateTime)
        assertEquals("${day}T16:15:00", item.bookableDateTime)
    }

    @Test
    fun aRangeTooShortGivesNoSlotAndUnknownStaffKeepsOnlyItsId() {
        // The range from 16:30 to 17:00 lasts 30 minutes, shorter than the 45-minute session, and
        // holds no active time, so neither mode gives an item.
        assertEquals(emptyList<Any>(), times(from = "16:30:00").buildSchedule(session, staff, isApptStartByBookTime = true))
        assertEquals(emptyList<Any>(), times(from = "16:30:00").buildSchedule(session, staff, isApptStartByBookTime = false))
        // Id 99 is not in the staff list, so the item's staff keeps only the id taken from the key
        // and has no name.
        val unknown = times(staffId = "99").buildSchedule(session, staff, isApptStartByBookTime = true).first().staff!!
        assertEquals(99L, unknown.id)
        assertNull(unknown.name)
    }

    @Test
    fun staffAreFilteredByTheirAppointmentTypesInKeyOrder() {
        // The keys come in the order 7, 99, 8. Key 99 matches no staff member and is dropped. The
        // result follows key order rather than the list's 8-then-7 order, and it does so even
        // where a key maps to null.
        val bookable = times().copy(staffAppointmentTypes = mapOf("7" to listOf(session), "99" to null, "8" to null))
        assertEquals(listOf(7L, 8L), bookable.filterStaffByAppointmentTypes(staff).toStaffIds())
        // A null staff list gives an empty id list instead of failing.
        assertEquals(emptyList<Long>(), (null as List<StaffMember>?).toStaffIds())
    }
}
