/*
 * Joins the non-null first and last names with one space; both null gives an empty string.
 */
package staffname

import model.StaffMember

object StaffNameFormatter {
    fun fullName(member: StaffMember): String =
        listOfNotNull(member.firstName, member.lastName).joinToString(" ")
}
