/*
 * Turns per-staff bookable time ranges and a list of active times of day into schedule items.
 * buildSchedule parses the active times once. For each staff entry it builds a Staff, picks a slot
 * duration and walks the time ranges, using findNextBookableTime to snap a moment to the next
 * active time on the same day. Depending on isApptStartByBookTime, it emits one item per range or
 * back-to-back slots, keeping only those that fit.
 */
package schedule

import com.weldaza.fma.feature.common.text.StringUtils
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.fma.model.SessionType
import com.weldaza.fma.model.Staff
import com.weldaza.fma.util.DateUtils
import org.apache.commons.lang3.time.FastDateFormat
import com.mindbodyonline.domain.AppointmentBookableTimes
import com.mindbodyonline.domain.apiModels.StaffBookableTimeRangesResponse
import datetime.DateFormats
import model.StaffMember
import staffname.StaffNameFormatter
import java.util.Calendar
import java.util.Date

private fun MutableList<ScheduleItem>.addScheduleItem(
    staff: Staff,
    sessionType: SessionType,
    startDate: Date?,
    endDate: Date?,
    bookableDate: Date?,
) = add(
    ScheduleItem(
        staff = staff,
        sessionType = sessionType,
        startDateTime = startDate?.let { DateUtils.formatDateTime(it) },
        endDateTime = endDate?.let { DateUtils.formatDateTime(it) },
        bookableDateTime = bookableDate?.let { DateUtils.formatDateTime(it) }
    )
)

/**
 * Each HH:mm:ss string becomes the millis of that time parsed without a date. An unparseable
 * string becomes 0, and a null list gives an empty list.
 */
private fun List<String>?.toTimeMillis(): List<Long> = this?.map {
    StringUtils.parseDate(
        it,
        FastDateFormat.getInstance("HH:mm:ss")
    )?.time ?: 0
} ?: emptyList()

fun List<StaffMember>?.toStaffIds(): List<Long> =
    this?.map { it.id } ?: emptyList()

// Returns the first bookable time of day at or after the time of [date], moved onto the day of [date].
private fun findNextBookableTime(date: Date?, listOfBookableTimes: List<Long>): Date? {
    // The date is reduced to its time of day by formatting and reparsing, so it compares with the
    // active times on equal terms. A null date compares as 0 and takes the first active time. E.g.
    // active times 09:00 and 09:30 with a date at 09:10 give 09:30 on that date's day.
    return Date(
        listOfBookableTimes.firstOrNull { time ->
            time >= date?.let { DateUtils.formatTime(it) }?.let {
                StringUtils.parseDate(
                    it,
                    DateFormats.ISO_TIME_FORMAT
                )
            }?.time ?: 0
        } ?: return null
    ).apply {
        // The chosen time keeps its hour and minute, while year, month and day come from the date,
        // or 0 when it is null.
        year = date?.year ?: 0
        month = date?.month ?: 0
        this.date = date?.date ?: 0
    }
}

/**
 * The result is the millis added by moving a calendar at the current moment forward by the given
 * minutes, e.g. 30 gives 1,800,000.
 */
private fun durationMillis(sessionTypeDuration: Int): Long =
    Calendar.getInstance().run {
        val clone = clone() as Calendar
        clone.add(Calendar.MINUTE, sessionTypeDuration)
        clone.time.time - time.time
    }

/**
 * A null bound never has enough time.
 */
private fun hasEnoughTime(startDateTime: Date?, endDateTime: Date?, duration: Long) =
    startDateTime != null && endDateTime != null && endDateTime.time - startDateTime.time >= duration

/**
 * Keeps the key order of staffAppointmentTypes, drops ids with no matching StaffMember and takes
 * the first match when ids repeat.
 */
fun AppointmentBookableTimes.filterStaffByAppointmentTypes(allStaffList: List<StaffMember>): List<StaffMember> {
    val staffIdsAssignedForAppointments = staffAppointmentTypes?.keys?.toList() ?: emptyList()

    return staffIdsAssignedForAppointments
        .mapNotNull { staffId ->
            allStaffList.firstOrNull { it.id == staffId.toLong() }
        }
}

fun StaffBookableTimeRangesResponse.toAppointmentBookableTimes(): AppointmentBookableTimes =
    AppointmentBookableTimes(staffAppointmentTypes, bookableTimeRanges, activeTimes)

fun AppointmentBookableTimes.buildSchedule(
    sessionType: SessionType,
    allStaffList: List<StaffMember>,
    isApptStartByBookTime: Boolean,
): List<ScheduleItem> =
    mutableListOf<ScheduleItem>().apply {
        val bookableTimes: List<Long> = activeTimes.toTimeMillis()

        bookableTimeRanges?.forEach { entry ->
            val staff = Staff().apply {
                // A staff member with no matching StaffMember keeps only its id.
                id = entry.key.toLong()
                allStaffList.firstOrNull { id == it.id }
                    ?.let { member ->
                        name = StaffNameFormatter.fullName(member)
                        firstName = member.firstName
                        lastName = member.lastName
                        imageUrl = member.imageUrl
                    }
            }
            // Uses the first appointment type listed for this staff; with no entry, the duration
            // of the session type being booked.
            val duration =
                durationMillis(
                    staffAppointmentTypes?.entries?.firstOrNull { staff.id.toString() == it.key }?.value?.firstOrNull()?.duration
                        ?: sessionType.duration
                )

            entry.value?.forEach { bTimes ->
                bTimes.value?.forEach { timeRange ->
                    val startDateTime = StringUtils.parseDate(timeRange.startDateTime, DateFormats.ISO_DATETIME_FORMAT)
                    val endDateTime = StringUtils.parseDate(timeRange.endDateTime, DateFormats.ISO_DATETIME_FORMAT)
                    // Emits one item per range. It starts at the first active time at or after the
                    // range start and ends at the range end, and its bookable time is end minus
                    // duration. E.g. a 09:00–12:00 range, 30 minutes and next active time 09:15
                    // give 09:15–12:00, bookable 11:30.
                    if (!isApptStartByBookTime) {
                        val bookableDateTime = findNextBookableTime(startDateTime, bookableTimes)
                        // A null end gives a Date at epoch 0, and hasEnoughTime then rejects the
                        // range.
                        val endDate = Date(endDateTime?.let { it.time - duration } ?: 0)
                        if (hasEnoughTime(bookableDateTime, endDateTime, duration))
                            addScheduleItem(
                                staff,
                                sessionType,
                                bookableDateTime,
                                endDateTime,
                                endDate
                            )
                    } else {
                        // Slots run back to back: each search starts where the previous slot
                        // ended, until no active time is left.
                        var curDateTime = startDateTime
                        // E.g. a 09:00–10:00 range, 30 minutes and active times 09:00 and 09:30
                        // add 09:00–09:30 and 09:30–10:00, then the loop stops because 10:00 is
                        // not before the end.
                        do {
                            val bookableDateTime = findNextBookableTime(curDateTime, bookableTimes) ?: break
                            curDateTime = Date(bookableDateTime.time + duration)
                            // Only slots that end within the range are kept, and each slot's
                            // bookable time equals its start.
                            if (curDateTime <= endDateTime) {
                                addScheduleItem(
                                    staff,
                                    sessionType,
                                    bookableDateTime,
                                    curDateTime,
                                    bookableDateTime
                                )
                            }
                        } while (curDateTime.time < (endDateTime?.time ?: 0))
                    }
                }
            }
        }
    }
