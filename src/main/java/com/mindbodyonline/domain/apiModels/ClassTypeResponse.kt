/*
 * Holds one class as the server sends it in the list that ClassesApi returns; GetClasses maps each
 * entry to a session with toClassSession.
 */
package com.mindbodyonline.domain.apiModels

import com.weldaza.fma.model.Location
import model.StaffMember
import model.VisitItem

/**
 * A class as the booking server sends it.
 */
data class ClassTypeResponse(
    val id: Long,
    val programId: Long,
    val classTypeId: Long,
    val classDescriptionId: Long,
    val name: String?,
    val description: String?,
    val capacity: Int,
    val numberRegistered: Int,
    val location: Location,
    val staff: StaffMember?,
    val substitute: Boolean,
    val room: Room?,
    val status: Status?,
    val prerequisiteNotes: String?,
    val contentFormats: List<String>?,
    val visits: List<VisitItem>?,
    val dateString: String?,
    val startTimeString: String?,
    val endTimeString: String?,
    val waitlistID: Int?,
    val waitlistPosition: Int?
) {
    /**
     * Only the room's display name is carried, and it may be null.
     */
    data class Room(val name: String?)

    /**
     * The status arrives as a bare numeric id.
     */
    data class Status(val id: Int)
}
