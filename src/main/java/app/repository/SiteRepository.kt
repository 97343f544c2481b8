/*
 * Suspending lookups by site Int id: info is non-null, config is nullable, and locations come back
 * as a list.
 */
package app.repository

import model.SiteConfig
import model.SiteInfo
import model.SiteLocation

interface SiteRepository {
    suspend fun getSiteInfo(siteId: Int): SiteInfo
    suspend fun getSiteConfig(siteId: Int): SiteConfig?
    suspend fun getSiteLocations(siteId: Int): List<SiteLocation>
}
