/*
 * Loads and saves a subscriber client profile and submits a pending liability waiver signature.
 * Loading is keyed by identity user and site, while waiver submission takes a SubscriberClientId,
 * so callers need the client id before they can submit a signature.
 */
package app.repository

import com.weldaza.fma.core.domain.SubscriberClientId
import com.weldaza.fma.feature.authentication.domain.IdentityUserId
import com.weldaza.fma.feature.profile.presentation.PendingLiabilityWaiverSignature
import model.SiteIdentifier
import model.SubscriberClientProfile

interface SubscriberClientRepository {

    suspend fun getSubscriberClientProfile(
        identityUserId: IdentityUserId,
        siteId: SiteIdentifier,
        source: RequestSource
    ): SubscriberClientProfile

    suspend fun saveSubscriberClientProfile(subscriberClientProfile: SubscriberClientProfile)

    suspend fun submitWaiverSignature(
        subscriberClientId: SubscriberClientId,
        pendingLiabilityWaiverSignature: PendingLiabilityWaiverSignature
    )

}
