/*
 * Takes a Date's hour and minute in the JVM default zone as a PlainTime, dropping seconds.
 */
package datetime

import java.util.Calendar
import java.util.Date
import net.time4j.PlainTime

fun Date.toPlainTime(): PlainTime {
    val cal = Calendar.getInstance()
    cal.time = this
    return PlainTime.of(
        cal.get(Calendar.HOUR_OF_DAY),
        cal.get(Calendar.MINUTE)
    )
}
