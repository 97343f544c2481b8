/*
 * Holds a staff member's id, optional names and image, and a masking flag that defaults to false.
 */
package model

data class StaffMember(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val isMasked: Boolean = false
)
