/*
 * Maps a SubscriberClientId at a site to its non-null SubscriberClientCheckInId in one suspending
 * call; source is optional.
 */
package app.repository

import com.weldaza.fma.core.domain.SubscriberClientCheckInId
import com.weldaza.fma.core.domain.SubscriberClientId
import model.SiteIdentifier

interface SubscriberCheckInRepository {
    suspend fun getSubscriberClientCheckInId(
        clientId: SubscriberClientId,
        siteId: SiteIdentifier,
        source: RequestSource? = null
    ): SubscriberClientCheckInId
}
