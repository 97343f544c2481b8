/*
 * Tests the class-booking view model with fake class and settings APIs. It checks week markers
 * after a load, the date range each fetch requests, how results merge into the per-day map, and
 * the error state. The fake records every request and answers from a swappable lambda. Each fetch
 * idles the main looper so the launched work finishes before the assertions run.
 */
package com.weldaza.fma.feature.book.classes

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mindbodyonline.domain.apiModels.ClassTypeResponse
import com.weldaza.fma.classResponse
import com.weldaza.fma.core.data.remote.service.ClassesApi
import com.weldaza.fma.core.data.remote.service.GymSettingsApi
import com.weldaza.fma.feature.book.classes.domain.interactor.GetClasses
import com.weldaza.fma.feature.profile.domain.interactor.GetGymSettings
import com.weldaza.fma.util.firstDayOfWeek
import com.weldaza.fma.util.lastDayOfWeek
import model.OwnerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import request.ClassesRequest
import result.ClassesUiState
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(AndroidJUnit4::class)
class BookClassesViewModelTest {
    private val today = LocalDate.now()
    private val requests = mutableListOf<ClassesRequest>()
    /**
     * Swapped before each fetch; the fake classes API calls it at request time, so it can also
     * throw.
     */
    private var answer: () -> List<ClassTypeResponse> = { emptyList() }

    private val viewModel = BookClassesViewModel(
        GetClasses(object : ClassesApi {
            override suspend fun getClasses(request: ClassesRequest): List<ClassTypeResponse> {
                requests += request
                return answer()
            }
        }, ApplicationProvider.getApplicationContext()),
        GetGymSettings(object : GymSettingsApi {
            // Fixed settings that the view model exposes as its showStaffName and showSpotsLeft
            // values.
            override suspend fun getGymSettings() = OwnerSettings(showStaffName = true, showSpotsLeft = false)
        })
    )

    private fun fetch(date: LocalDate, vararg classes: ClassTypeResponse) {
        answer = { classes.toList() }
        viewModel.fetchClasses(date)
        // Runs queued main-thread work so the fetch and state updates complete before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weekMarkersShowTheLoadedDaysWithClasses() {
        val tomorrow = today.plusDays(1)
        // Tomorrow's class runs from midnight to midnight, an all-day entry, and it still marks
        // its day.
        fetch(today, classResponse(today), classResponse(tomorrow, start = "00:00:00", end = "00:00:00"))

        assertEquals(ClassesUiState.Loaded, viewModel.state.value)
        // Seven flags, one per day from the week's first day, true only for days with classes.
        val markers = viewModel.classesByDate.getWeekAvailability(today)
        val firstDay = today.firstDayOfWeek()
        // When tomorrow falls in the next week, only today's flag is true.
        val expected = (0..6L).map { firstDay.plusDays(it).let { day -> day == today || day == tomorrow } }
        assertEquals(expected, markers)
        // The settings fake's flags are exposed unchanged.
        assertEquals(true, viewModel.showStaffName.value)
        assertEquals(false, viewModel.showSpotsLeft.value)
    }

    @Test
    fun todayFetchesFromNowToTheEndOfNextWeekAndAnotherDayItsWeek() {
        // Requests are recorded in order, so the destructuring below matches them to the two
        // fetches.
        fetch(today)
        val laterDay = today.plusWeeks(3)
        fetch(laterDay)

        val (fromToday, fromLaterDay) = requests
        val start = LocalDateTime.parse(fromToday.startDate)
        // Today's start is the current time, so it is checked within a minute rather than exactly.
        assertTrue(Duration.between(start, LocalDateTime.now()) < Duration.ofMinutes(1))
        // A fetch for today reaches past this week to the end of next week, at 23:59:59.
        assertEquals("${today.lastDayOfWeek().plusWeeks(1)}T23:59:59", fromToday.endDate)
        // Any other day fetches exactly its own week, from midnight to 23:59:59.
        assertEquals("${laterDay.firstDayOfWeek()}T00:00:00", fromLaterDay.startDate)
        assertEquals("${laterDay.lastDayOfWeek()}T23:59:59", fromLaterDay.endDate)
    }

    @Test
    fun fetchesMergeKeepingEarlierDaysAndRecordEmptyDaysAsNull() {
        val otherWeek = today.plusWeeks(3)
        fetch(today, classResponse(today, name = "First"))
        fetch(otherWeek, classResponse(otherWeek, name = "Second"))

        assertEquals(listOf("First"), viewModel.classesByDate[today]?.map { it.name })
        assertEquals(listOf("Second"), viewModel.classesByDate[otherWeek]?.map { it.name })
        // Picks a day in that week other than the fetched one, so it has no classes.
        val emptyDay = otherWeek.firstDayOfWeek().let { if (it == otherWeek) it.plusDays(1) else it }
        assertTrue(viewModel.classesByDate.containsKey(emptyDay))
        // Days inside a fetched range that have no classes are stored as null values; unfetched
        // days have no key at all.
        assertNull(viewModel.classesByDate[emptyDay])
        // The day after the fetched week was never requested, so it has no key.
        assertFalse(viewModel.classesByDate.containsKey(otherWeek.lastDayOfWeek().plusDays(1)))

        // A refresh that finds the day's classes gone empties the day.
        fetch(otherWeek)
        assertNull(viewModel.classesByDate[otherWeek])
        // Refetching another week leaves earlier days' entries in place.
        assertEquals(listOf("First"), viewModel.classesByDate[today]?.map { it.name })
    }

    @Test
    fun aFailedFetchIsAnErrorState() {
        answer = { throw IOException("down") }
        // Bypasses the fetch helper so that the lambda set above, which throws, is used.
        viewModel.fetchClasses(today)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("down", (viewModel.state.value as ClassesUiState.Error).throwable.message)
        // A failed fetch adds no entry for the day, not even a null one.
        assertFalse(viewModel.classesByDate.containsKey(today))
    }
}
