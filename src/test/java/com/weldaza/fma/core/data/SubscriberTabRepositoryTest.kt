/*
 * Exercises the listing repository for subscriber 42 through each request source: the default,
 * cache only, network with and without skipping the cache, and force refresh. It runs against the
 * stub server and the cache DAO from Koin. With no source given, the repository reads the cache
 * and goes to the server only when the cache is empty. Active-only queries drop inactive tabs.
 */
package com.weldaza.fma.core.data

import app.repository.ListingRepository
import app.repository.RequestSource
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.fma.core.data.cache.SubscriberTabCacheDao
import com.weldaza.fma.core.data.remote.model.SubscriberTab
import com.weldaza.fma.stubs.BookingServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ListingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import param.ListingQuery

@RunWith(AndroidJUnit4::class)
class SubscriberTabRepositoryTest {
    @get:Rule
    val server = BookingServer()

    /**
     * Both come from Koin's global context, which the test application stops after each test.
     * Tests here expect the cache to start empty.
     */
    private val repository: ListingRepository = GlobalContext.get().get()
    private val cache: SubscriberTabCacheDao = GlobalContext.get().get()
    private val activeTabs = ListingQuery(42, includeInactive = false)
    private val allTabs = ListingQuery(42, includeInactive = true)

    /**
     * Collects only the first emission, within ten seconds, and keeps the names.
     */
    private fun Flow<List<ListingItem>>.firstNames() = runBlocking { withTimeout(10_000) { first() } }.map { it.name }

    @Test
    fun theAppsRepositoryFetchesSortedTabsWhenTheCacheIsEmptyAndKeepsThem() {
        // With an empty cache and no source, the server's tabs are fetched and returned in a
        // different order from the one stored.
        assertEquals(listOf("Appointments", "Classes"), repository.observeListings(activeTabs).firstNames())
        // Stored in the order the server sent them.
        assertEquals(listOf("Classes", "Appointments"), repository.observeListings(activeTabs, RequestSource.CacheOnly).firstNames())
        // Skipping the cache reaches the server even though the cache now holds tabs; including
        // inactive tabs adds two more.
        assertEquals(
            listOf("Retail", "Appointments", "Classes", "Workshops"),
            repository.observeListings(allTabs, RequestSource.Network(skipCache = true)).firstNames()
        )
    }

    @Test
    fun cacheOnlyAndNoSourceServeWhatTheCacheHolds() {
        assertEquals(emptyList<String>(), repository.observeListings(activeTabs, RequestSource.CacheOnly).firstNames())
        // Tab 8 is inactive, so it appears only in the query that includes inactive tabs.
        cache.saveSubscriberTabs(42, listOf(SubscriberTab(9, "Cached", 0, isActive = true), SubscriberTab(8, "Hidden", 1, isActive = false)))
        // With a filled cache, the default source serves the cache instead of the server's tabs
        // and drops the inactive one.
        assertEquals(listOf("Cached"), repository.observeListings(activeTabs).firstNames())
        assertEquals(listOf("Cached", "Hidden"), repository.observeListings(allTabs, RequestSource.CacheOnly).firstNames())
    }

    @Test
    fun networkStoresItsTabsUnlessSkipCache() {
        // A network read with skipCache leaves the cache untouched, as the next line checks.
        repository.observeListings(activeTabs, RequestSource.Network(skipCache = true)).firstNames()
        assertEquals(emptyList<String>(), repository.observeListings(activeTabs, RequestSource.CacheOnly).firstNames())
        assertEquals(listOf("Appointments", "Classes"), repository.observeListings(activeTabs, RequestSource.Network(skipCache = false)).firstNames())
        // Only the non-skipping read stored its tabs, and it kept them in server order.
        assertEquals(listOf("Classes", "Appointments"), repository.observeListings(activeTabs, RequestSource.CacheOnly).firstNames())
    }

    @Test
    fun forceRefreshReplacesTheCacheWithTheServersTabs() {
        cache.saveSubscriberTabs(42, listOf(SubscriberTab(9, "Stale", 0, isActive = true)))
        // Force refresh drops the stale tab and returns the server's tabs as stored, not in the
        // order the default fetch gives.
        assertEquals(listOf("Classes", "Appointments"), repository.observeListings(activeTabs, RequestSource.ForceRefresh).firstNames())
    }

    @Test
    fun aServerFailureWithNoSourceIsLoggedAndReachesTheCollector() {
        // With the server down, the default source's fetch fails.
        server.shutdown()
        // Collecting the whole flow rethrows the failure to the collector as an IOException.
        val failure = runCatching { runBlocking { withTimeout(10_000) { repository.observeListings(activeTabs).toList() } } }
        assertTrue(failure.exceptionOrNull() is IOException)
        // The failure is also logged under the tag shown.
        assertTrue(ShadowLog.getLogsForTag("null-exception").isNotEmpty())
    }
}
