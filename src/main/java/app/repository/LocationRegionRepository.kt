/*
 * Provides province and country lists, each either as an observed Flow with a required source or
 * as a suspending call where source defaults to null. Provinces come back typed as RegionItem.
 */
package app.repository

import model.CountryItem
import model.RegionItem
import param.CountryQuery
import param.ProvinceQuery
import kotlinx.coroutines.flow.Flow

interface LocationRegionRepository {
    fun observeProvinces(param: ProvinceQuery, source: RequestSource): Flow<List<RegionItem>>
    fun observeCountries(param: CountryQuery, source: RequestSource): Flow<List<CountryItem>>
    suspend fun getProvincesSuspend(
        param: ProvinceQuery,
        source: RequestSource? = null
    ): List<RegionItem>
    suspend fun getCountriesSuspend(
        param: CountryQuery,
        source: RequestSource? = null
    ): List<CountryItem>
}
