/*
 * Declares lookups of a class schedule's detail and its enrollment schedules, all keyed by String
 * ids.
 */
package app.repository

import com.mindbodyonline.domain.EnrollmentSchedule
import model.ClassScheduleDetail

interface ClassScheduleRepository {

    /**
     * Returns a non-null detail and takes no source, unlike getEnrollmentSchedule.
     */
    suspend fun getClassScheduleDetail(
        classScheduleId: String,
        userId: String,
        siteId: String,
    ): ClassScheduleDetail

    suspend fun getEnrollmentSchedule(
        classScheduleId: String,
        siteId: String,
        source: RequestSource? = null
    ): List<EnrollmentSchedule>
}
