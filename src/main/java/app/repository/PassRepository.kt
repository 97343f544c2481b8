/*
 * Streams PassItem lists matching a PassQuery, with a required request source.
 */
package app.repository

import model.PassItem
import param.PassQuery
import kotlinx.coroutines.flow.Flow

interface PassRepository {

    fun observePasses(
        findPassesParam: PassQuery,
        source: RequestSource
    ): Flow<List<PassItem>>
}
