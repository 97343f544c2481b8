/*
 * Renders the appointment views in a bare activity through showContent and checks them with an
 * empty compose rule. It covers bookable times grouped by day, the loading, error and empty
 * statuses, the preview, both toolbars' handlers, and the navigation directions' action ids and
 * argument bundles. A shared clicks list records every callback, so each test can assert the exact
 * order of handler calls.
 */
package com.weldaza.fma.feature.book.appointment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.fma.feature.book.AppointmentDetailsToolbar
import com.weldaza.fma.feature.book.BookTabToolbar
import com.weldaza.fma.feature.book.appointment.compose.AppointmentBookableItemsView
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.fma.model.Staff
import com.weldaza.fma.showContent
import com.weldaza.suryayogaacademy.R
import datetime.DateFormats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import status.AppointmentBookableTimesUIStatus
import java.io.IOException
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class AppointmentViewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Collects items and labels from callbacks in call order; each test instance gets a fresh
     * list.
     */
    private val clicks = mutableListOf<Any>()

    /**
     * Start and end are local date-time strings; the same start string is passed again as the last
     * argument.
     */
    private fun item(start: String, end: String) =
        ScheduleItem(Staff().apply { name = "Asha Rao" }, null, start, end, start)

    @Test
    fun readyItemsAreGroupedUnderDayHeadersAndEachRowReportsItsClick() {
        val items = listOf(item("2026-03-10T09:00:00", "2026-03-10T09:45:00"), item("2026-03-11T10:00:00", "2026-03-11T10:45:00"))
        showContent {
            // A mutableStateOf holding Ready is enough, because the view reads status as state.
            AppointmentBookableItemsView(
                status = mutableStateOf(AppointmentBookableTimesUIStatus.Ready(items)),
                locationTimeZoneId = "America/New_York",
                onItemClick = { clicks += it },
                onRefresh = {}
            )
        }
        // Each distinct day gets its own header, in the short day-and-month format.
        for (day in listOf(LocalDate.of(2026, 3, 10), LocalDate.of(2026, 3, 11))) {
            compose.onNodeWithText(day.format(DateFormats.dayShortMonthDateFormatter)).assertExists()
        }
        // Substring match, because the row text may hold more than the time range.
        compose.onNodeWithText("9:00 AM – 9:45 AM", substring = true).assertExists()
        compose.onNodeWithText("10:00 AM – 10:45 AM", substring = true).performClick()
        // Only the tapped second item is reported, and the item itself is passed.
        assertEquals(listOf(items[1]), clicks)
    }

    @Test
    fun loadingErrorAndEmptyStatusesShowTheirViews() {
        val status = mutableStateOf<AppointmentBookableTimesUIStatus>(AppointmentBookableTimesUIStatus.Loading)
        showContent {
            AppointmentBookableItemsView(status = status, locationTimeZoneId = null, onItemClick = {}, onRefresh = { clicks += "refresh" })
        }
        // Loading is recognized by a node with progress-bar semantics, not by text.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).assertExists()
        // Changing the state in place recomposes the same view into the error layout.
        status.value = AppointmentBookableTimesUIStatus.Error(IOException("down"))
        compose.onNodeWithText(context.getString(R.string.generic_error_message_header)).assertExists()
        compose.onNodeWithText(context.getString(R.string.refresh)).performClick()
        // The error view's refresh button calls onRefresh.
        assertEquals(listOf<Any>("refresh"), clicks)
        status.value = AppointmentBookableTimesUIStatus.Ready(emptyList())
        compose.onNodeWithText(context.getString(R.string.bookable_times_empty_message_header)).assertExists()
        // An empty ready list shows its own header with no refresh button.
        compose.onNodeWithText(context.getString(R.string.refresh)).assertDoesNotExist()
    }

    @Test
    fun thePreviewShowsTheDateToolbarAndNoResults() {
        showContent { AppointmentBookableTimesPreview() }
        compose.onNodeWithText(LocalDate.now().format(DateFormats.headerFormat())).assertExists()
        compose.onNodeWithText("No results found").assertExists()
    }

    @Test
    fun toolbarsCallTheirHandlers() {
        showContent {
            Column {
                // Both toolbars are stacked in a Column, so one composition serves all four
                // handler checks.
                AppointmentDetailsToolbar(onBack = { clicks += "back" }, onShare = { clicks += "share" })
                BookTabToolbar("Main Studio", onLocation = { clicks += "location" }, onFilter = { clicks += "filter" })
            }
        }
        compose.onNodeWithText(context.getString(R.string.action_book)).assertExists()
        // The up button is found by its literal content description, not by a resource.
        compose.onNodeWithContentDescription("Navigate up").performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.share)).performClick()
        // Tapping the location name calls onLocation.
        compose.onNodeWithText("Main Studio").performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.menu_filter)).performClick()
        // The order matches the taps, so each handler fired exactly once.
        assertEquals(listOf<Any>("back", "share", "location", "filter"), clicks)
    }

    @Test
    fun aBookTabToolbarWithoutHandlersHasNoFilterAction() {
        // With no handlers passed, defaults apply; tapping the name must not throw, and no filter
        // action is drawn.
        showContent { BookTabToolbar("Main Studio") }
        compose.onNodeWithText("Main Studio").performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.menu_filter)).assertDoesNotExist()
    }

    @Test
    fun directionsCarryTheirActionIdsAndArguments() {
        val item = item("2026-03-10T09:00:00", "2026-03-10T09:45:00")
        // The arguments are visit id, site id, region, schedule item and modal flag, matching the
        // bundle keys checked below.
        val detail = AppointmentBookableItemsFragmentDirections.createActionToAppointmentDetailFragment(1, 2, "us", item, true)
        assertEquals(R.id.action_appointmentBookableItemsFragment_to_appointmentDetailFragment, detail.actionId)
        with(detail.arguments) {
            // The ids come back as longs from the int literals, and the region comes back as
            // given.
            assertEquals(listOf(1L, 2L, "us", true), listOf(getLong("appointmentVisitId"), getLong("siteId"), getString("region"), getBoolean("isModal")))
            // The schedule item goes in as a serializable and comes back equal.
            assertEquals(item, getSerializable("scheduleItem"))
        }
        // The four arguments are visit id, site id, schedule item and modal flag; the null item is
        // still stored under its key.
        val legacy = AppointmentBookableItemsFragmentDirections.createActionToScheduleAppointmentDetailFragmentLegacy(1, 2, null, false)
        assertEquals(R.id.action_appointmentBookableItemsFragment_to_scheduleAppointmentDetailFragmentLegacy, legacy.actionId)
        assertEquals(setOf("appointmentVisitId", "siteId", "scheduleItem", "isModal"), legacy.arguments.keySet())
        // The key exists but holds null.
        assertNull(legacy.arguments.getSerializable("scheduleItem"))
    }
}
