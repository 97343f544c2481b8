package com.weldaza.fma.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.WeekFields
import java.util.Locale

/** The week starts on the locale's first day of the week. */
fun LocalDate.firstDayOfWeek(): LocalDate = with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)

fun LocalDate.lastDayOfWeek(): LocalDate = firstDayOfWeek().plusDays(6)

fun LocalDate.toStartOfDay(): LocalDateTime = atStartOfDay()

/** This day at the current time of day. */
fun LocalDate.toCurrentTime(): LocalDateTime = atTime(LocalTime.now())

/** The end of this day. */
fun LocalDate.toMidnight(): LocalDateTime = atTime(LocalTime.MAX)
