/*
 * Shows the classes that can be booked on one day, under a horizontal calendar, using a Compose
 * view hosted in a fragment. Two view models share the work: the calendar one holds the selected
 * date, the selected position and the day markers, and the classes one holds the fetch state and a
 * per-date map of class lists. Picking a date fetches that day if it is not in the map, otherwise
 * it recomputes the week markers. A Loaded state also recomputes the markers, and an Error state
 * shows a toast and then reports the error as shown. Pull-to-refresh fetches the selected date
 * again, and the Loading state drives both the refresh indicator and a loading overlay.
 */
package com.weldaza.fma.feature.book.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaza.fma.core.compose.theme.AppTheme
import com.weldaza.fma.feature.book.LoadingView
import com.weldaza.fma.feature.book.classes.compose.BookClassesListItemView
import com.weldaza.fma.feature.common.composables.CalendarViewModel
import com.weldaza.fma.feature.common.composables.EmptyListItemView
import com.weldaza.fma.feature.common.composables.HorizontaCalendarView
import com.weldaza.fma.feature.common.composables.ListHeaderView
import com.weldaza.fma.views.fragments.FMAFragment
import com.weldaza.suryayogaacademy.R
import datetime.DateFormats
import logging.Logger
import result.ClassesUiState
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both view models come from Koin's fragment viewModel delegate, so each is scoped to this
 * fragment rather than to its view.
 */
class BookClassesFragment : FMAFragment() {
    private val calendarViewModel: CalendarViewModel by viewModel()
    private val bookClassesViewModel: BookClassesViewModel by viewModel()

    /**
     * Only the pixel offset inside the first visible item is checked, and the result sets the
     * calendar's elevation below.
     */
    private fun isListScrolled(state: LazyListState): Boolean {
        return state.firstVisibleItemScrollOffset != 0
    }

    private fun updateCalendarMarkers() {
        // With no date selected yet, the markers are computed for today's date.
        val date = calendarViewModel.selectedDate.value ?: LocalDate.now()
        val markers = bookClassesViewModel.classesByDate.getWeekAvailability(date)
        calendarViewModel.updateMarkers(markers)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both observers are bound to the view lifecycle, so they are removed when the fragment's
        // view is destroyed.
        bookClassesViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ClassesUiState.Loaded -> {
                    updateCalendarMarkers()
                }
                is ClassesUiState.Error -> {
                    Logger.log("BookClassesFragment error - ${it.throwable.message}")
                    // The network case is found by a substring match on the message. A null
                    // message gives null, which is not equal to true, so the generic text is used.
                    val message = if (it.throwable.message?.contains("No network when fetching") == true) {
                        R.string.generic_error_message_network_unavailable
                    } else {
                        R.string.generic_error_message
                    }
                    Toast.makeText(context, getString(message), Toast.LENGTH_SHORT).show()
                    // This is called only after the toast has been queued, so the view model
                    // learns that this error has been displayed.
                    bookClassesViewModel.errorShown()
                }
                else -> {}
            }
        }
        // LiveData sends its current value to a new observer, so a date that is already selected
        // is handled again each time the view is created.
        calendarViewModel.selectedDate.observe(viewLifecycleOwner) { selectedDate ->
            if (!bookClassesViewModel.classesByDate.containsKey(selectedDate)) {
                // Day not loaded yet
                bookClassesViewModel.fetchClasses(selectedDate)
            } else {
                // Update markers
                updateCalendarMarkers()
            }
        }
        val view = ComposeView(requireContext())
        // The composition is disposed together with the fragment's view, which matches the
        // lifecycle of the observers above.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                val coroutineScope = rememberCoroutineScope()
                // The initial false is never equal to ClassesUiState.Loading, so refreshing stays
                // false until a state is emitted.
                val state = bookClassesViewModel.state.observeAsState(false)
                // Any state other than Loading, including the initial false, counts as not
                // refreshing.
                val refreshing = state.value == ClassesUiState.Loading
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = refreshing,
                    onRefresh = { bookClassesViewModel.fetchClasses(calendarViewModel.selectedDate.value) }
                )

                val listState = rememberLazyListState()

                Box(
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.surface)
                        .pullRefresh(pullRefreshState)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The calendar is raised to 4dp only while the list is scrolled, so it
                        // casts a shadow over the list.
                        Surface(
                            elevation = if (isListScrolled(listState)) {
                                4.dp
                            } else {
                                0.dp
                            }
                        ) {
                            // The new date reaches the selectedDate observer above, which either
                            // fetches the day or updates the markers, and the list jumps back to
                            // its first item.
                            HorizontaCalendarView(
                                markers = calendarViewModel.markers.value,
                                onDateSelected = { position, date ->
                                    calendarViewModel.setSelectedPosition(position)
                                    calendarViewModel.selectDate(date)

                                    coroutineScope.launch {
                                        listState.scrollToItem(0)
                                    }
                                }
                            )
                        }

                        // Observing the date here recomposes this part when the date changes. The
                        // map itself is not observed, so new data shows up when the state observed
                        // above changes.
                        val classDayState = calendarViewModel.selectedDate.observeAsState().value
                        val classDetails = bookClassesViewModel.classesByDate[classDayState] ?: emptyList()
                        // A date that is not in the map is handled the same as a day with no
                        // classes.
                        if (classDetails.isEmpty()) {
                            ListHeaderView(
                                title = classDayState?.format(DateFormats.headerFormat()) ?: "null"
                            )
                            EmptyListItemView(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = stringResource(R.string.no_classes)
                            )
                        } else {
                            LazyColumn(
                                state = listState
                            ) {
                                // The header belongs to the first row, so it scrolls away together
                                // with the list.
                                items(classDetails.size) { index ->
                                    if (index == 0) {
                                        ListHeaderView(
                                            title = classDayState?.format(DateFormats.headerFormat())
                                                ?: "null"
                                        )
                                    }
                                    val item = classDetails[index]
                                    BookClassesListItemView(
                                        classDetails = item,
                                        showStaffName = bookClassesViewModel.showStaffName.observeAsState(false).value,
                                        showSpotsLeft = bookClassesViewModel.showSpotsLeft.observeAsState(false).value,
                                        onClick = {
                                            Toast.makeText(
                                                view.context,
                                                "${item.name} clicked",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        })
                                }
                            }
                        }

                    }
                    PullRefreshIndicator(
                        refreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter)
                    )
                    // While refreshing, the loading overlay is drawn on top of the content in
                    // addition to the pull indicator.
                    if (refreshing) {
                        LoadingView(Modifier, false)
                    }
                }
            }
        }
        return view
    }
}
