/*
 * Holds a site's id, optional name and time zone id.
 */
package model

data class SiteLocation(val id: Long, val name: String?, val timezoneId: String)
