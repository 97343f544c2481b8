/*
 * Covers visits: fetching or checking a visit by site, visit and user ids, finding open spots,
 * times and session slots, and booking a visit between start and end Dates. Ids are passed as
 * Strings throughout, except staffId in getSessionSlots, which is a nullable Array<Long>.
 */
package app.repository

import availability.SessionAvailability
import com.weldaza.fma.model.Location
import com.weldaza.fma.model.SessionType
import com.weldaza.fma.model.Time
import model.Booking
import model.VisitDetail
import java.util.Date

interface VisitRepository {
    suspend fun getVisit(
        siteId: String,
        visitId: String,
        userId: String
    ): VisitDetail

    suspend fun hasVisit(
        siteId: String,
        visitId: String,
        userId: String
    ): Boolean

    suspend fun getAvailableSpots(sessionTypeId: String, staffId: String, siteId: String): Int

    suspend fun bookVisit(
        sessionTypeId: String,
        staffId: String,
        startTime: Date,
        endTime: Date,
        notes: String,
        userId: String,
        locationId: String,
        siteId: String
    ): Booking

    suspend fun getAvailableTimes(
        sessionTypeId: String,
        fromDate: Date,
        toDate: Date
    ): List<Time>

    /**
     * Here startDateTime and endDateTime are plain Strings, while bookVisit and getAvailableTimes
     * take java.util.Date.
     */
    suspend fun getSessionSlots(
        siteId: String,
        location: Location,
        sessionType: SessionType,
        startDateTime: String,
        endDateTime: String,
        staffId: Array<Long>?
    ): SessionAvailability
}
