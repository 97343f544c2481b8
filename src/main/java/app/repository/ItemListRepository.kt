/*
 * One suspending query returning ItemListItem rows for an ItemListQuery with a required source.
 */
package app.repository

import model.ItemListItem
import param.ItemListQuery

interface ItemListRepository {
    suspend fun getItemList(param: ItemListQuery, source: RequestSource): List<ItemListItem>
}
