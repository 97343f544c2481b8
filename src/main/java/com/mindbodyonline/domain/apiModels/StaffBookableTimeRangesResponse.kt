/*
 * Carries the same fields as AppointmentBookableTimes, as the server's reply shapes them.
 */
package com.mindbodyonline.domain.apiModels

import com.weldaza.fma.model.SessionType
import com.weldaza.fma.model.Time

data class StaffBookableTimeRangesResponse(
    val staffAppointmentTypes: Map<String, List<SessionType>?>?,
    val bookableTimeRanges: Map<String, Map<String, List<Time>?>?>?,
    val activeTimes: List<String>?
)
