/*
 * A location: its id, an optional name and its time zone id.
 */
package com.weldaza.fma.model

data class Location(val id: Long, val name: String?, val timezoneId: String)
