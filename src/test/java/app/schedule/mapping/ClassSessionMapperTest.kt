/*
 * Checks how a server class response becomes a class session: the booking state chosen from
 * status, visits, waitlist and staff; the zoned or all-day time; the livestream format; and the
 * staff info. Each case starts from one open, timed class and copies it with only the fields under
 * test. Every expected spot count therefore comes from the fixture's capacity minus its
 * registrations.
 */
package app.schedule.mapping

import com.mindbodyonline.domain.apiModels.ClassTypeResponse
import com.weldaza.fma.classResponse
import model.Availability
import model.LivestreamFormat
import model.ScheduleTime
import model.StaffInfo
import model.StaffMember
import model.VisitItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

class ClassSessionMapperTest {
    private val day = LocalDate.of(2026, 3, 10)
    /**
     * The fixture has capacity 10 and 4 registered, so the cases below expect 6 spots unless they
     * change those fields.
     */
    private val open = classResponse(day)

    /**
     * Replaces only the status code and returns the mapped availability, so the other fields of
     * the given response decide any overrides.
     */
    private fun availabilityOf(status: Int, response: ClassTypeResponse = open) =
        response.copy(status = ClassTypeResponse.Status(status)).toClassSession().availability

    @Test
    fun availabilityFollowsTheFirstMatchingStatusRule() {
        // Each status code maps to one subtype carrying the spots left (10 − 4 = 6); a few map to
        // objects with no count.
        assertEquals(Availability.Active(6), availabilityOf(8))
        assertEquals(Availability.Booked(6), availabilityOf(1))
        assertEquals(Availability.OnWaitlist, availabilityOf(17))
        assertEquals(Availability.Waitlist, availabilityOf(6))
        assertEquals(Availability.Cancelled(6), availabilityOf(3))
        assertEquals(Availability.Pending(6), availabilityOf(18))
        assertEquals(Availability.PendingWaitlist, availabilityOf(20))
        assertEquals(Availability.Restricted(6), availabilityOf(19))
        assertEquals(Availability.Unknown(6), availabilityOf(99))
        // Spots are capacity minus registrations with no floor: 10 − 12 gives −2.
        assertEquals(Availability.Active(-2), availabilityOf(8, open.copy(numberRegistered = 12)))
        // The first visit's id becomes the finished state's visit id.
        val visited = open.copy(visits = listOf(VisitItem(77, null)))
        assertEquals(Availability.Finished(77, true, 6), availabilityOf(16, visited))
        assertEquals(Availability.Finished(77, false, 6), availabilityOf(2, visited))
        // With no visits, the visit id falls back to 0.
        assertEquals(Availability.Finished(0, false, 6), availabilityOf(2, open.copy(visits = emptyList())))
    }

    @Test
    fun waitlistPlaceAndUnassignedStaffOverrideTheStatus() {
        val waitlisted = open.copy(waitlistID = 5, waitlistPosition = 2)
        // A waitlist id with position 2 wins over the status code.
        assertEquals(Availability.Waitlisted(5, 2, 6), availabilityOf(2, waitlisted))
        // A waitlist position of 0 does not override, so status 99 still gives Unknown.
        assertEquals(Availability.Unknown(6), availabilityOf(99, open.copy(waitlistID = 5, waitlistPosition = 0)))
        // Staff id −1 marks unassigned staff, which wins even over the waitlist place set above.
        val unassigned = waitlisted.copy(staff = StaffMember(-1, null, null, null))
        assertEquals(Availability.Unassigned, availabilityOf(13, unassigned))
    }

    @Test
    fun scheduleTimeIsTimedInTheLocationZoneOrAllDayWhenTimesAreEqual() {
        // Start and end are read in the location's zone, not the device's.
        val timed = open.toClassSession().scheduleTime as ScheduleTime.Timed
        val paris = ZoneId.of("Europe/Paris")
        assertEquals(day.atTime(9, 0).atZone(paris), timed.start)
        assertEquals(day.atTime(10, 0).atZone(paris), timed.end)
        // Equal start and end times make an all-day entry on the class date.
        assertEquals(ScheduleTime.AllDay(day), open.copy(startTimeString = "07:00:00", endTimeString = "07:00:00").toClassSession().scheduleTime)
        // Missing times also give all-day, but dated today rather than the class date.
        assertEquals(ScheduleTime.AllDay(LocalDate.now()), open.copy(startTimeString = null, endTimeString = null).toClassSession().scheduleTime)
        // An unrecognized zone id does not throw; the mapping still yields a timed value.
        val unknownZone = open.copy(location = open.location.copy(timezoneId = "Nowhere/Else"))
        val fallback = unknownZone.toClassSession().scheduleTime as ScheduleTime.Timed
        // For the fallback start, only a zero seconds field and today's date are checked, not its
        // hour or zone.
        assertEquals(0, fallback.start.second)
        assertTrue(fallback.start.toLocalDate() == LocalDate.now())
    }

    @Test
    fun livestreamFormatPrefersInPersonAndTakesTheFirstVisitsLink() {
        val visits = listOf(VisitItem(1, "https://live.example/1"))
        // Local helper that sets content formats and visits, with visits defaulting to one item
        // that carries a link.
        fun formatOf(formats: List<String>?, withVisits: List<VisitItem>? = visits) =
            open.copy(contentFormats = formats, visits = withVisits).toClassSession().livestreamFormat
        assertEquals(LivestreamFormat.InPerson, formatOf(null))
        // An in-person entry anywhere in the list beats a livestream entry.
        assertEquals(LivestreamFormat.InPerson, formatOf(listOf("Livestream:Mindbody", "InPerson")))
        // This livestream kind takes its link from the first visit.
        assertEquals(LivestreamFormat.MindbodyLivestream("https://live.example/1"), formatOf(listOf("Livestream:Mindbody")))
        // Other livestream kinds get an empty link, whether visits are null or empty.
        assertEquals(LivestreamFormat.Livestream(""), formatOf(listOf("Livestream:Other"), null))
        assertEquals(LivestreamFormat.Livestream(""), formatOf(listOf("Livestream:Other"), emptyList()))
    }

    @Test
    fun maskedStaffIsEmptyAndASubstituteIsMarked() {
        // Masking the staff empties staff info even though names are present.
        assertEquals(StaffInfo.Empty, open.copy(staff = open.staff?.copy(isMasked = true)).toClassSession().staffInfo)
        // The substitute flag wraps the staff, whose name is built from first and last name.
        val substitute = open.copy(substitute = true).toClassSession().staffInfo as StaffInfo.Substitute
        assertEquals("Asha Rao", substitute.staff.name)
        assertTrue(open.toClassSession().staffInfo is StaffInfo.Assigned)
    }
}
