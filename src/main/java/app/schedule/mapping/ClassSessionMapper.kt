/*
 * Converts a ClassTypeResponse from the API into a ClassDetails model, copying fields directly
 * with empty or zero defaults or building them through private helpers. Times come from joining
 * the response's date and time strings, parsing them and placing them in the site's timezone, with
 * the current time as a fallback. Availability comes from an ordered chain of status-id checks, so
 * the first matching branch wins even when an id matches several predicates. Staff, room and
 * streaming format each turn missing or hidden data into an explicit empty variant.
 */
package app.schedule.mapping

import com.weldaza.fma.feature.common.text.StringUtils
import com.mindbodyonline.domain.apiModels.ClassTypeResponse
import model.Availability
import model.ClassDetails
import model.LivestreamFormat
import model.Room
import model.ScheduleTime
import model.StaffInfo
import datetime.DateFormats
import mappers.toSite
import mappers.toStaff
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Missing text fields become empty strings and a missing status becomes id 0, while capacity is
 * copied unchanged as maxCapacity.
 */
fun ClassTypeResponse.toClassSession() =
    ClassDetails(
        id = id,
        programId = programId,
        classTypeId = classTypeId,
        classDescriptionId = classDescriptionId,
        name = name.orEmpty(),
        description = description.orEmpty(),
        maxCapacity = capacity,
        site = location.toSite(),
        scheduleTime = toScheduleTime(),
        room = toRoom(),
        staffInfo = toStaffInfo(),
        availability = toAvailability(),
        statusId = status?.id ?: 0,
        prerequisiteNotes = prerequisiteNotes.orEmpty(),
        livestreamFormat = toLivestreamFormat()
    )

private fun ClassTypeResponse.toStaffInfo() =
    when {
        // Masked staff is treated like absent staff and yields Empty; otherwise the substitute
        // flag picks Substitute over Assigned for the same mapped staff.
        staff != null && !staff.isMasked -> {
            if (substitute) StaffInfo.Substitute(staff.toStaff())
            else StaffInfo.Assigned(staff.toStaff())
        }

        else -> {
            StaffInfo.Empty
        }
    }

private fun ClassTypeResponse.toRoom() =
    when {
        // The name goes through a string template, so whatever value it holds is converted to
        // text.
        room != null -> Room.Named("${room.name}")
        else -> Room.None
    }

/**
 * Identical start and end strings, including both being null, mean an all-day item; if the date
 * cannot be parsed, today's date is used.
 */
private fun ClassTypeResponse.toScheduleTime(): ScheduleTime =
    if (startTimeString == endTimeString) {
        // all-day item
        val date = parseStartTime()?.toLocalDate() ?: LocalDate.now()
        ScheduleTime.AllDay(date)
    } else {
        // The elvis applies only to the now() chain, so a parsed time keeps its seconds while the
        // fallback is cut to the whole minute, e.g. 10:42:37 becomes 10:42:00.
        val startTime = parseStartTime() ?: ZonedDateTime.now()
            .withSecond(0)
            .withNano(0)
        val endTime = parseEndTime() ?: ZonedDateTime.now()
            .withSecond(0)
            .withNano(0)
        ScheduleTime.Timed(startTime, endTime)
    }

private fun ClassTypeResponse.toLivestreamFormat(): LivestreamFormat {
    // A null contentFormats skips the when and ends at InPerson; an InPerson entry wins even when
    // a livestream format is also listed.
    val format = this.contentFormats?.let {
        when {
            hasInPersonFormat() ->
                LivestreamFormat.InPerson

            // Both livestream variants take the link from the first visit only, falling back to an
            // empty link when there are no visits or no link.
            hasMindbodyLivestream() ->
                LivestreamFormat.MindbodyLivestream(
                    this.visits?.firstOrNull()?.livestreamLink ?: ""
                )

            else -> LivestreamFormat.Livestream(
                this.visits?.firstOrNull()?.livestreamLink ?: ""
            )
        }
    }
    return format ?: LivestreamFormat.InPerson
}

private fun ClassTypeResponse.hasMindbodyLivestream() =
    contentFormats?.contains("Livestream:Mindbody") == true

private fun ClassTypeResponse.hasInPersonFormat():Boolean =
    contentFormats?.contains("InPerson") == true

/**
 * Joins the trimmed date and start strings with one space, parses them with the shared formatter
 * and attaches the site's zone id; a null input, a parse failure or an unknown zone id all give
 * null.
 */
private fun ClassTypeResponse.parseStartTime(): ZonedDateTime? =
    if (this.dateString == null || this.startTimeString == null) {
        null
    } else {
        try {
            StringUtils.parseLocalDateTime(
                "${this.dateString.trim()} ${this.startTimeString.trim()}",
                DateFormats.dateTimeFormatter()
            )?.atZone(ZoneId.of(this.location.timezoneId))
        } catch (e: Exception) {
            null
        }
    }

/**
 * Works like parseStartTime but uses the end string, and it is the only parser not marked private.
 */
fun ClassTypeResponse.parseEndTime(): ZonedDateTime? =
    if (this.dateString == null || this.endTimeString == null) {
        null
    } else {
        try {
            StringUtils.parseLocalDateTime(
                "${this.dateString.trim()} ${this.endTimeString.trim()}",
                DateFormats.dateTimeFormatter()
            )?.atZone(ZoneId.of(this.location.timezoneId))
        } catch (e: Exception) {
            null
        }
    }

/**
 * These predicates overlap: 18 is both active and pending, and 20 is both pending and on-waitlist,
 * so their effect depends on the order toAvailability tests them.
 */
private fun ClassTypeResponse.hasActiveStatus() =
    status?.id == 1 || status?.id == 8 || status?.id == 18

private fun ClassTypeResponse.isBooked() =
    status?.id == 1

private fun ClassTypeResponse.isFinishedStatus() =
    status?.id == 2 ||
            status?.id == 16 ||
            status?.id == 12 ||
            status?.id == 14

private fun ClassTypeResponse.isCancelled() =
    status?.id == 3

private fun ClassTypeResponse.isStaffUnassigned() =
    staff?.id == -1L

private fun ClassTypeResponse.isPendingStatus() =
    status?.id == 18 || status?.id == 20

private fun ClassTypeResponse.isRestrictedStatus() =
    status?.id == 19 ||
            status?.id == 5

private fun ClassTypeResponse.isLateCancelled() =
    status?.id == 4

private fun ClassTypeResponse.isNoShow() =
    status?.id == 7

private fun ClassTypeResponse.isCheckedIn() =
    status?.id == 10

private fun ClassTypeResponse.isSubstituteVisit():Boolean =
    status?.id == 16

private fun ClassTypeResponse.isOnWaitlistOrPending() =
    status?.id == 6 ||
            status?.id == 17 ||
            status?.id == 20

private fun ClassTypeResponse.isWaitlistStatus() =
    status?.id == 6

/**
 * Elvis binds tighter than >, and && tighter than ||, so this means status 13, or a positive
 * waitlist id together with a positive position.
 */
private fun ClassTypeResponse.isWaitlisted() =
    status?.id == 13 ||
            waitlistID ?: 0 > 0 && waitlistPosition != null && waitlistPosition > 0

private fun ClassTypeResponse.isOpenStatus() =
    status?.id == 8 || status?.id == 17

private fun ClassTypeResponse.toAvailability(): Availability {
    // Not clamped: capacity 20 with 18 registered gives 2, and more registrations than capacity
    // gives a negative count.
    val spots = (capacity - numberRegistered)
    return when {
        // Unassigned staff (id -1) and waitlist data are checked before any status, so they
        // override whatever status is set.
        isStaffUnassigned() -> Availability.Unassigned
        isWaitlisted() ->
            Availability.Waitlisted(
                waitlistId = waitlistID ?: 0,
                position = waitlistPosition ?: 0,
                spots = spots
            )

        // Finished carries the first visit's site visit id, or 0 without visits, and marks id 16
        // as a substitute visit.
        isFinishedStatus() -> {
            val visitId = visits?.firstOrNull()?.siteVisitId ?: 0
            Availability.Finished(visitId, isSubstituteVisit(), spots)
        }

        // Status 17 lands here because it is both on-waitlist and open, while 6 and 20 fail the
        // open check and fall through.
        isOnWaitlistOrPending() && isOpenStatus() -> Availability.OnWaitlist

        isWaitlistStatus() -> Availability.Waitlist

        // Only 8 reaches Active; 18 and 1 are active but not open, and 1 becomes Booked next.
        hasActiveStatus() && isOpenStatus() -> Availability.Active(spots)

        isBooked() -> Availability.Booked(spots)

        isRestrictedStatus() -> Availability.Restricted(spots)

        isCancelled() -> Availability.Cancelled(spots)

        isNoShow() -> Availability.NoShow(spots)

        isLateCancelled() -> Availability.LateCancelled(spots)

        isCheckedIn() -> Availability.CheckedIn(spots)

        // Status 18 reaches here as Pending(spots) and 20 as PendingWaitlist, since only 20 is
        // also in the on-waitlist set.
        isPendingStatus() -> {
            if (isOnWaitlistOrPending()) {
                Availability.PendingWaitlist
            } else {
                Availability.Pending(spots)
            }
        }

        else -> {
            // Any other id, including 0 from a missing status, ends as Unknown.
            Availability.Unknown(spots)
        }
    }
}
