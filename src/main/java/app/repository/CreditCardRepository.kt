/*
 * Declares a suspending card lookup for a client at a site, which returns a non-null
 * ClientCreditCard, plus a bulk delete of all cards.
 */
package app.repository

import com.weldaza.fma.core.domain.SubscriberClientId
import com.weldaza.fma.model.ClientCreditCard
import model.SiteIdentifier

interface CreditCardRepository {

    suspend fun getClientCreditCard(
        clientId: SubscriberClientId,
        siteId: SiteIdentifier,
        source: RequestSource
    ): ClientCreditCard

    suspend fun deleteAllCreditCards()

}
