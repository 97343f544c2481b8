/*
 * Holds one appointment slot with its date-times as strings, and parses start and end each time
 * they are read.
 */
package com.weldaza.fma.model

import com.weldaza.fma.feature.common.text.StringUtils
import dateformat.isoDateTimeFormatter
import java.io.Serializable
import java.time.LocalDateTime

/**
 * One bookable appointment; the date-times are the strings that DateUtils.formatDateTime gives.
 */
data class ScheduleItem(
    val staff: Staff?,
    val sessionType: SessionType?,
    val startDateTime: String?,
    val endDateTime: String?,
    val bookableDateTime: String?
) : Serializable {
    /**
     * This is parsed again on every access; it is null when the string is null or does not match
     * isoDateTimeFormatter.
     */
    val localStartDateTime: LocalDateTime?
        get() = StringUtils.parseLocalDateTime(startDateTime, isoDateTimeFormatter)

    val localEndDateTime: LocalDateTime?
        get() = StringUtils.parseLocalDateTime(endDateTime, isoDateTimeFormatter)
}
