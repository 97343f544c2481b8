/*
 * Copies a staff member into a Staff, with the name joined from the non-null name parts.
 */
package mappers

import com.weldaza.fma.model.Staff
import model.StaffMember
import staffname.StaffNameFormatter

fun StaffMember.toStaff() = Staff().also {
    it.id = id
    it.name = StaffNameFormatter.fullName(this)
    it.firstName = firstName
    it.lastName = lastName
    it.imageUrl = imageUrl
}
