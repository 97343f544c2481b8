/*
 * Streams ListingItem lists for a ListingQuery; source is optional and defaults to null.
 */
package app.repository

import model.ListingItem
import param.ListingQuery
import kotlinx.coroutines.flow.Flow

interface ListingRepository {
    fun observeListings(param: ListingQuery, source: RequestSource? = null): Flow<List<ListingItem>>
}
