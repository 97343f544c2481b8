/*
 * Streams SpecialtyItem lists for a SpecialtyQuery with a required request source.
 */
package app.repository

import model.SpecialtyItem
import param.SpecialtyQuery
import kotlinx.coroutines.flow.Flow

interface SpecialtyRepository {
    fun observeSpecialties(params: SpecialtyQuery, source: RequestSource): Flow<List<SpecialtyItem>>
}
