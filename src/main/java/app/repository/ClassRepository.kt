/*
 * Declares class lookups keyed by class and subscriber ids, plus calendar edits over ClassDetails
 * lists.
 */
package app.repository

import com.weldaza.fma.core.domain.ClassPaymentStatusType
import model.ClassDetails
import model.ClassType
import kotlinx.coroutines.flow.Flow

interface ClassRepository {
    suspend fun getClassTypes(): List<ClassType>

    fun fetchClassPaymentStatus(
        classId: Long,
        subscriberId: Long,
        source: RequestSource? = null
    ): Flow<ClassPaymentStatusType>

    suspend fun removeClassesFromCalendar(
        classes: List<ClassDetails>,
        userFirstName: String? = null
    ): Int

    fun fetchClassDetails(
        classId: Long,
        subscriberId: Long,
        source: RequestSource? = null
    ): Flow<ClassDetails?>

    /**
     * Adding needs a calendarId and a non-null first name and returns Long ids, while removal
     * returns an Int.
     */
    suspend fun addClassesToCalendar(
        calendarId: Long,
        classes: List<ClassDetails>,
        userFirstName: String
    ): List<Long>


    /**
     * calendarEventIds has the same List<Long> type that addClassesToCalendar returns.
     */
    suspend fun updateClassReminders(
        reminderTimeInMinutes: Int,
        calendarEventIds: List<Long>
    ): List<Long>


    /**
     * Suspending one-shot form of fetchClassDetails with identical parameters, returning a
     * nullable value instead of a stream.
     */
    suspend fun fetchClassDetailsSuspend(
        classId: Long,
        subscriberId: Long,
        source: RequestSource? = null
    ): ClassDetails?
}
