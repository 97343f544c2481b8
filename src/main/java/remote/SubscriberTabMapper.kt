/*
 * Maps a remote subscriber tab to a listing item by id, name and active flag.
 */
package remote

import com.weldaza.fma.core.data.remote.model.SubscriberTab
import model.ListingItem

fun SubscriberTab.toListingItem() = ListingItem(id, name, isActive)
