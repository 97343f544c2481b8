/*
 * Declares owner info, owner settings, location list and single gym location lookups keyed by Int
 * ids; most are offered both as an observed Flow and as a suspending one-shot call.
 */
package app.repository

import model.GymLocation
import model.LocationListItem
import model.OwnerInfo
import model.OwnerSettings
import param.LocationListQuery
import kotlinx.coroutines.flow.Flow

interface GlobalSettingsRepository {
    suspend fun getOwnerInfo(ownerId: Int): OwnerInfo?
    fun observeGlobalSettings(ownerId: Int, source: RequestSource? = null): Flow<OwnerSettings?>
    suspend fun getGlobalSettingsSuspend(
        ownerId: Int,
        source: RequestSource? = null
    ): OwnerSettings?
    fun observeLocationList(params: LocationListQuery, source: RequestSource? = null): Flow<List<LocationListItem>>
    suspend fun getLocationListSuspend(
        params: LocationListQuery,
        source: RequestSource? = null
    ): List<LocationListItem>
    /**
     * Unlike its Flow counterpart observeLocation, this call gives source no default, so it must
     * be passed.
     */
    suspend fun getLocationDetails(gymId: Int, source: RequestSource): GymLocation?
    fun observeLocation(gymId: Int, source: RequestSource? = null): Flow<GymLocation?>
}
