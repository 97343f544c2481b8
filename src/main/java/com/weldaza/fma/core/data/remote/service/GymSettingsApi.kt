/*
 * Retrofit service that fetches the gym's OwnerSettings with a GET on settings.
 */
package com.weldaza.fma.core.data.remote.service

import model.OwnerSettings
import retrofit2.http.GET

interface GymSettingsApi {
    @GET("settings")
    suspend fun getGymSettings(): OwnerSettings
}
