/*
 * Pattern for a local date-time with no zone or fraction of a second, used when model strings are
 * parsed.
 */
package dateformat

import java.time.format.DateTimeFormatter

val isoDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
