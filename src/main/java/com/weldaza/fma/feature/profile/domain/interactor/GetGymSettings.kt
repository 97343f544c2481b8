package com.weldaza.fma.feature.profile.domain.interactor

import com.weldaza.fma.core.data.remote.service.GymSettingsApi
import logging.Logger
import model.OwnerSettings

class GetGymSettings(private val gymSettingsApi: GymSettingsApi) {
    /**
     * The gym's settings from the server; when they cannot be had, every flag is off.
     */
    suspend fun getGymSettings(): OwnerSettings =
        try {
            gymSettingsApi.getGymSettings()
        } catch (e: Exception) {
            Logger.log("Gym settings unavailable - ${e.message}")
            OwnerSettings(showStaffName = false, showSpotsLeft = false)
        }
}
