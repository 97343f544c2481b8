/*
 * Drives the main screen against a stub booking server. It covers the first load of today's
 * classes with week markers, switching to other days, pull-to-refresh, and refresh with no
 * network. A second class launches the same activity with no server rule, so loading fails and the
 * generic error shows.
 */
package com.weldaza.fma

import android.net.ConnectivityManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.fma.stubs.BookingServer
import com.weldaza.fma.util.lastDayOfWeek
import com.weldaza.suryayogaacademy.R
import datetime.DateFormats
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val today = LocalDate.now()

    /**
     * Ordered before the compose rule, so the server is running before the activity launches and
     * starts fetching.
     */
    @get:Rule(order = 0)
    val server = BookingServer()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to ten seconds until any node shows the text, since loading is asynchronous.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tapDay(date: LocalDate) {
        // A day cell is matched by weekday abbreviation, day number and clickability together, so
        // a matching number elsewhere on screen cannot match it.
        val day = hasText(date.format(DateTimeFormatter.ofPattern("EEE"))) and hasText("${date.dayOfMonth}") and hasClickAction()
        // Scrolls the first scrollable container to the cell first, as the cell may be off screen.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(day)
        compose.onNode(day).performClick()
    }

    private fun pullToRefresh() =
        compose.onNodeWithText("Open Practice").performTouchInput { swipeDown(startY = top, endY = top + 1000f) }

    @Test
    fun opensOnTodaysClassesWithTheWeeksMarkersAndTheFlaggedDetails() {
        waitForText("Open Practice")
        compose.onNodeWithText(today.format(DateFormats.headerFormat())).assertExists()
        compose.onNodeWithText("Asha Rao").assertExists()
        compose.onNodeWithText("8 spots left").assertExists()
        // Today, tomorrow and the third day hold classes; earlier days of the week are not loaded.
        val markedDays = listOf(0L, 1L, 3L).count { today.plusDays(it) <= today.lastDayOfWeek() }
        assertEquals(markedDays, compose.onAllNodesWithText("•").fetchSemanticsNodes().size)
    }

    @Test
    fun tappingAnotherDayLoadsAndShowsItsClassesOrTheNoClassesText() {
        waitForText("Open Practice")
        // Yesterday was not in the first load, so its classes appear only after another fetch.
        tapDay(today.minusDays(1))
        waitForText("Yin Yoga")
        compose.onNodeWithText(today.minusDays(1).format(DateFormats.headerFormat())).assertExists()
        tapDay(today.minusDays(2))
        // The day two back is expected to be empty and to show the no-classes text.
        waitForText(compose.activity.getString(R.string.no_classes))
    }

    @Test
    fun pullToRefreshReloadsTheDay() {
        waitForText("Open Practice")
        // Snapshot of the server's class-request counter, so the wait below sees only the
        // refresh's request.
        val loads = server.classRequests.get()
        pullToRefresh()
        compose.waitUntil(10_000) { server.classRequests.get() > loads }
        waitForText("Open Practice")
    }

    @Test
    fun withNoNetworkAPullToRefreshShowsTheNetworkToastAndAsksTheServerNothing() {
        waitForText("Open Practice")
        val loads = server.classRequests.get()
        // Robolectric's connectivity shadow reports no default or active network from here on.
        shadowOf(compose.activity.getSystemService(ConnectivityManager::class.java)).apply {
            setDefaultNetworkActive(false)
            setActiveNetworkInfo(null)
        }
        pullToRefresh()
        val message = compose.activity.getString(R.string.generic_error_message_network_unavailable)
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == message }
        // The counter is unchanged because the network check stops the refresh before any request
        // is made.
        assertEquals(loads, server.classRequests.get())
    }
}

@RunWith(AndroidJUnit4::class)
class MainActivityServerDownTest {
    /**
     * Unlike the class above, no booking server rule is applied here.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aServerThatIsDownShowsTheGenericErrorToast() {
        val message = compose.activity.getString(R.string.generic_error_message)
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == message }
        // Even after the failure, the empty-day text is shown rather than a blank list.
        compose.onNodeWithText(compose.activity.getString(R.string.no_classes)).assertExists()
    }
}
