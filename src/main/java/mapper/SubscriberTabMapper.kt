/*
 * Turns a listing query into a cache-key pair and maps cached tab rows to listing items.
 */
package mapper

import com.weldaza.fma.core.data.cache.SubscriberTabEntity
import model.ListingItem
import param.ListingQuery

fun ListingQuery.toCacheKey() = subscriberId to includeInactive

fun SubscriberTabEntity.toListingItem() = ListingItem(id, name, isActive)
