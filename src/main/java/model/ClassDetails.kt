/*
 * Holds one class's identifiers, text and capacity together with sealed values for its site, time,
 * room, staff, booking state and livestream format.
 */
package model

data class ClassDetails(
    val id: Long,
    val programId: Long,
    val classTypeId: Long,
    val classDescriptionId: Long,
    val name: String,
    val description: String,
    val maxCapacity: Int,
    val site: SiteLocation,
    val scheduleTime: ScheduleTime,
    val room: Room,
    val staffInfo: StaffInfo,
    val availability: Availability,
    val statusId: Int,
    val prerequisiteNotes: String,
    val livestreamFormat: LivestreamFormat
)
