/*
 * Retrofit service that reads a subscriber's tabs. subscriberId fills the path and includeInactive
 * is sent as a query, for example subscribers/42/tabs?includeInactive=false.
 */
package com.weldaza.fma.core.data.remote.service

import com.weldaza.fma.core.data.remote.model.SubscriberTabsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriberTabsApi {
    @GET("subscribers/{subscriberId}/tabs")
    suspend fun fetchSubscriberTabs(
        @Path("subscriberId") subscriberId: Long,
        @Query("includeInactive") includeInactive: Boolean
    ): SubscriberTabsResponse
}
