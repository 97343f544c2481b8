/*
 * One time range, with optional start and end strings.
 */
package com.weldaza.fma.model

data class Time(val startDateTime: String?, val endDateTime: String?)
