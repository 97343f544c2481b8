/*
 * Maps a location to a site, carrying its id, name and time zone.
 */
package mappers

import com.weldaza.fma.model.Location
import model.SiteLocation

fun Location.toSite() = SiteLocation(id, name, timezoneId)
