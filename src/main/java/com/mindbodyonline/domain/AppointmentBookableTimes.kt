package com.mindbodyonline.domain

import com.weldaza.fma.model.SessionType
import com.weldaza.fma.model.Time

/**
 * Keyed by staff id: each staff's appointment types and bookable time ranges; [activeTimes] are
 * the "HH:mm:ss" times of day at which an appointment may start.
 */
data class AppointmentBookableTimes(
    val staffAppointmentTypes: Map<String, List<SessionType>?>?,
    val bookableTimeRanges: Map<String, Map<String, List<Time>?>?>?,
    val activeTimes: List<String>?
)
