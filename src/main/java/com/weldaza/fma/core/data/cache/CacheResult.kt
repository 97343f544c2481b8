/*
 * Turns a stream of cached tab lists into hit or miss results.
 */
package com.weldaza.fma.core.data.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

sealed class CacheResult {
    data class Hit(val tabs: List<SubscriberTabEntity>) : CacheResult()
    /**
     * asCacheResults produces Miss for an empty list, so a Hit it makes is never empty.
     */
    object Miss : CacheResult()
}

/** An empty list is a miss. */
fun Flow<List<SubscriberTabEntity>>.asCacheResults(): Flow<CacheResult> =
    map { if (it.isEmpty()) CacheResult.Miss else CacheResult.Hit(it) }
