/*
 * Keeps each subscriber's tabs in one MutableStateFlow map. Every save or clear publishes a new
 * map, and each observer re-filters its own subscriber's entry. A save replaces that subscriber's
 * whole list.
 */
package com.weldaza.fma.core.data.cache

import com.weldaza.fma.core.data.remote.model.SubscriberTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The app's in-memory cache of subscriber tabs, kept in the order they were saved.
 */
class SubscriberTabCacheDao {
    private val tabsBySubscriber = MutableStateFlow<Map<Long, List<SubscriberTabEntity>>>(emptyMap())

    /**
     * Emits an empty list for an unknown or cleared subscriber. distinctUntilChanged drops repeats
     * when another subscriber's update leaves this filtered list equal.
     */
    fun observeSubscriberTabs(subscriberId: Long, includeInactive: Boolean): Flow<List<SubscriberTabEntity>> =
        tabsBySubscriber
            .map { cache -> cache[subscriberId].orEmpty().filter { includeInactive || it.isActive } }
            .distinctUntilChanged()

    fun saveSubscriberTabs(subscriberId: Long, tabs: List<SubscriberTab>) {
        val entities = tabs.map { SubscriberTabEntity(it.id, it.name, it.sortOrder, it.isActive) }
        // update retries its lambda if another thread changed the map meanwhile, so concurrent
        // saves for different subscribers are not lost.
        tabsBySubscriber.update { it + (subscriberId to entities) }
    }

    fun clearSubscriberTabs(subscriberId: Long) {
        tabsBySubscriber.update { it - subscriberId }
    }
}
