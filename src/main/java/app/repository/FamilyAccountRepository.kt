/*
 * Loads the non-null FamilyAccount of an identity user at a site in one suspending call with a
 * required source.
 */
package app.repository

import com.weldaza.fma.feature.authentication.domain.IdentityUserId
import com.weldaza.fma.feature.familyaccounts.domain.FamilyAccount
import model.SiteIdentifier

interface FamilyAccountRepository {

    suspend fun getFamilyAccount(
        userId: IdentityUserId,
        siteId: SiteIdentifier,
        source: RequestSource
    ): FamilyAccount
}
