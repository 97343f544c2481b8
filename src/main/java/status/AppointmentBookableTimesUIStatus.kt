/*
 * Bookable appointment times are loading, failed with an exception, or ready as a list of schedule
 * items that may be empty.
 */
package status

import com.weldaza.fma.model.ScheduleItem

sealed class AppointmentBookableTimesUIStatus {
    object Loading : AppointmentBookableTimesUIStatus()
    data class Error(val exception: Throwable) : AppointmentBookableTimesUIStatus()
    data class Ready(val items: List<ScheduleItem>) : AppointmentBookableTimesUIStatus()
}
