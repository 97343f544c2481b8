package datetime

import org.apache.commons.lang3.time.FastDateFormat
import java.time.format.DateTimeFormatter

object DateFormats {
    /** Dates and times in the default time zone, as the server's ISO strings. */
    val ISO_TIME_FORMAT: FastDateFormat = FastDateFormat.getInstance("HH:mm:ss")
    val ISO_DATETIME_FORMAT: FastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss")

    val dayShortMonthDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")

    /** A class's date and time strings, joined by a space. */
    fun dateTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun headerFormat(): DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")
}
