/*
 * Streams LocationItem lists; it takes no query, only a required source.
 */
package app.repository

import model.LocationItem
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun observeLocations(source: RequestSource): Flow<List<LocationItem>>
}
