/*
 * Serves subscriber tab listings from a cache DAO, a remote API, or both, depending on the
 * RequestSource passed to observeListings. observeCachedSubscriberTabs turns cache results into
 * ListingItem lists. fetchSubscriberTabsFromNetwork calls the API, can save the raw tabs to the
 * cache, and returns them sorted. The Network branch emits one list and completes, while the
 * others keep emitting for as long as the cache flow does.
 */
package com.weldaza.fma.core.data

import com.weldaza.fma.core.data.cache.CacheResult
import com.weldaza.fma.core.data.cache.SubscriberTabCacheDao
import com.weldaza.fma.core.data.cache.asCacheResults
import com.weldaza.fma.core.data.remote.service.SubscriberTabsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.DebugLog
import mapper.toCacheKey
import mapper.toListingItem
import model.ListingItem
import param.ListingQuery
import remote.toListingItem
import app.repository.ListingRepository
import app.repository.RequestSource

class SubscriberTabRepositoryImpl(
    private val remoteService: SubscriberTabsApi,
    private val cacheService: SubscriberTabCacheDao
) : ListingRepository {

    /**
     * The cache key's first component is used as subscriberId and its second as includeInactive.
     * Any CacheResult other than Hit is emitted as an empty list rather than skipped, and that
     * empty list is what triggers the null branch's network fallback.
     */
    private fun observeCachedSubscriberTabs(query: ListingQuery): Flow<List<ListingItem>> {
        val cacheKey = query.toCacheKey()
        return cacheService.observeSubscriberTabs(
            subscriberId = cacheKey.first,
            includeInactive = cacheKey.second
        )
            .asCacheResults()
            .map { result ->
                if (result is CacheResult.Hit) {
                    result.tabs.map { it.toListingItem() }
                } else {
                    emptyList()
                }
            }
    }

    private suspend fun fetchSubscriberTabsFromNetwork(
        query: ListingQuery,
        shouldCache: Boolean = true
    ): List<ListingItem> {
        val tabs = remoteService.fetchSubscriberTabs(
            subscriberId = query.subscriberId,
            includeInactive = query.includeInactive
        ).tabs

        // The raw, unsorted tabs are saved under subscriberId alone; a failing API call throws
        // before anything is saved.
        if (shouldCache) {
            cacheService.saveSubscriberTabs(query.subscriberId, tabs)
        }

        // Only this network result is sorted by sortOrder; cached lists keep the order the DAO
        // emits.
        return tabs
            .sortedBy { it.sortOrder }
            .map { it.toListingItem() }
    }

    override fun observeListings(
        query: ListingQuery,
        source: RequestSource?
    ): Flow<List<ListingItem>> = when (source) {
        is RequestSource.CacheOnly -> flow {
            emitAll(
                observeCachedSubscriberTabs(query)
                    .onEach { DebugLog.log("cache", "${it.size}") }
            )
        }

        is RequestSource.ForceRefresh -> flow {
            // Clearing before the fetch leaves the cache holding only what this fetch saves. The
            // fetched list is used only for logging, so collectors receive the cache's view of it.
            cacheService.clearSubscriberTabs(query.subscriberId)
            val networkData = fetchSubscriberTabsFromNetwork(query)
            DebugLog.log("force-refresh", "${networkData.size}")
            emitAll(observeCachedSubscriberTabs(query))
        }

        is RequestSource.Network -> flow {
            // With skipCache set, the result is emitted once and never written, so later cache
            // reads won't see it.
            val shouldCache = !source.skipCache
            val networkData = fetchSubscriberTabsFromNetwork(query, shouldCache)
            DebugLog.log("network", "${networkData.size}")
            emit(networkData)
        }

        // No source given: serve the cache, falling back to the network whenever it is empty
        null -> flow {
            // This inner catch covers only errors raised by the cache flow itself, logging them
            // and completing without emitting. Errors thrown inside collect are downstream of it.
            observeCachedSubscriberTabs(query)
                .catch { e -> DebugLog.log("null-cache-exception", e.message.orEmpty()) }
                .collect { cachedData ->
                    if (cachedData.isNotEmpty()) {
                        DebugLog.log("null-cache", "${cachedData.size}")
                        emit(cachedData)
                    } else {
                        // A network failure propagates to the outer catch, which logs it and
                        // passes it on to the collector.
                        val networkData = fetchSubscriberTabsFromNetwork(query)
                        DebugLog.log("null", "${networkData.size}")
                        // Every empty cache emission starts its own fetch.
                        emit(networkData)
                    }
                }
        }.catch { e ->
            DebugLog.log("null-exception", e.message.orEmpty())
            // Rethrowing after logging keeps the failure visible to the collector.
            throw e
        }
    }
}
