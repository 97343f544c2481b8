/*
 * Loads SiteSettings lists for a String site id, either streamed with an optional source or
 * fetched once with a required one.
 */
package app.repository

import model.SiteSettings
import kotlinx.coroutines.flow.Flow

interface SiteSettingsRepository {

    fun observeSiteSettings(siteId: String, source: RequestSource? = null): Flow<List<SiteSettings>>

    suspend fun getSiteSettings(
        siteId: String,
        source: RequestSource
    ): List<SiteSettings>
}
