/*
 * Lists a site's staff, or loads one StaffMember by Long id.
 */
package app.repository

import model.StaffMember

interface StaffRepository {
    suspend fun getStaffList(siteId: String): List<StaffMember>
    suspend fun getStaffMember(staffId: Long, siteId: String, source: RequestSource): StaffMember
}
