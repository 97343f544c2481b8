/*
 * Lists a user's visits and handles cancellation, either directly by site and visit id or through
 * a request that returns a VisitCancelModel.
 */
package app.repository

import com.weldaza.fma.feature.authentication.domain.IdentityUserId
import com.mindbodyonline.domain.apiModels.VisitCancelModel
import request.VisitRequest
import model.DataResource
import model.SiteIdentifier
import model.VisitItem
import kotlinx.coroutines.flow.Flow

interface UserVisitRepository {

    suspend fun cancelVisit(
        siteId: String,
        visitId: Long
    )

    /**
     * This call both suspends and returns a Flow, so it must be invoked from a coroutine before
     * the result can be collected.
     */
    suspend fun getUserVisits(
        request: VisitRequest,
        source: RequestSource? = null
    ): Flow<DataResource<VisitItem>>

    suspend fun requestVisitCancel(
        userId: IdentityUserId,
        siteId: SiteIdentifier,
        visitId: Long
    ): VisitCancelModel
}
