/*
 * Parses optional date strings and returns null, not an exception, when the text is null or does
 * not match.
 */
package com.weldaza.fma.feature.common.text

import org.apache.commons.lang3.time.DateParser
import java.text.ParseException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

object StringUtils {
    /** Null for null text or text that does not parse. */
    fun parseDate(text: String?, format: DateParser): Date? =
        try {
            text?.let { format.parse(it) }
        } catch (e: ParseException) {
            null
        }

    /**
     * Only DateTimeParseException is caught; text in the wrong layout, such as a time alone for a
     * date-time pattern, gives null.
     */
    fun parseLocalDateTime(text: String?, formatter: DateTimeFormatter): LocalDateTime? =
        try {
            text?.let { LocalDateTime.parse(it, formatter) }
        } catch (e: DateTimeParseException) {
            null
        }
}
