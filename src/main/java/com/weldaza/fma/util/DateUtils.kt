/*
 * Formats Dates as the ISO date-time or time strings of DateFormats.
 */
package com.weldaza.fma.util

import datetime.DateFormats
import java.util.Date

class DateUtils {
    companion object {
        fun formatDateTime(date: Date): String = DateFormats.ISO_DATETIME_FORMAT.format(date)

        fun formatTime(date: Date): String = DateFormats.ISO_TIME_FORMAT.format(date)
    }
}
