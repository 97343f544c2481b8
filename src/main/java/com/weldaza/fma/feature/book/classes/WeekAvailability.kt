/*
 * Gives one flag per day of the week containing date, each true when that day has a non-empty
 * class list.
 */
package com.weldaza.fma.feature.book.classes

import com.weldaza.fma.util.firstDayOfWeek
import model.ClassDetails
import java.time.LocalDate

fun Map<LocalDate, List<ClassDetails>?>.getWeekAvailability(
    date: LocalDate
): List<Boolean> {
    var firstDay = date.firstDayOfWeek()
    val result = mutableListOf<Boolean>()

    for (i in 1..7) {
        // A missing key and a null list both count as false.
        result.add(this[firstDay]?.isNotEmpty() ?: false)
        firstDay = firstDay.plusDays(1)
    }

    return result
}
