/*
 * Streams RecordItem lists for a RecordQuery; source is required.
 */
package app.repository

import model.RecordItem
import param.RecordQuery
import kotlinx.coroutines.flow.Flow

interface RecordRepository {
    fun observeRecords(params: RecordQuery, source: RequestSource): Flow<List<RecordItem>>
}
