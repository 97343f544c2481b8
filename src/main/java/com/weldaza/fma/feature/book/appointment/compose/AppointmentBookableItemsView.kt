/*
 * Renders the bookable appointment times for whichever UI status the State currently holds: a
 * loading indicator, an error view with a refresh button, an empty-state view, or a scrolling
 * list. In the ready case, items are grouped by their formatted start day, and each group sits
 * under a sticky date header. Each row shows a time range formatted against the location's time
 * zone, plus the staff name. Row taps hand the ScheduleItem to onItemClick, and onRefresh is
 * reachable only from the error view's button.
 */
package com.weldaza.fma.feature.book.appointment.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaza.fma.feature.book.LoadingView
import com.weldaza.fma.feature.common.composables.EmptyErrorIcons
import com.weldaza.fma.feature.common.composables.EmptyErrorState
import com.weldaza.fma.feature.common.composables.EmptyErrorView
import com.weldaza.fma.feature.common.composables.ListHeaderView
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.suryayogaacademy.R
import status.AppointmentBookableTimesUIStatus
import datetime.DateFormats
import formatting.ScheduleTimeFormatter
import logging.Logger

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppointmentBookableItemsView(
    modifier: Modifier = Modifier,
    status: State<AppointmentBookableTimesUIStatus>,
    locationTimeZoneId: String?,
    onItemClick: (ScheduleItem) -> Unit,
    onRefresh: () -> Unit
) {
    // Reading status.value here subscribes this composable to the State, so any status change
    // triggers recomposition. Statuses other than these three render nothing.
    when (status.value) {
        is AppointmentBookableTimesUIStatus.Loading -> {
            LoadingView()
        }

        is AppointmentBookableTimesUIStatus.Error -> {
            // An explicit cast is needed because Kotlin cannot smart-cast a property read through
            // the State interface.
            Logger.log("${(status.value as AppointmentBookableTimesUIStatus.Error).exception}")

            EmptyErrorView(
                EmptyErrorState(
                    title = stringResource(R.string.generic_error_message_header),
                    icon = EmptyErrorIcons.Error,
                    actionText = stringResource(R.string.refresh),
                    onActionClick = onRefresh
                ),
                modifier = Modifier.fillMaxSize()
            )
        }

        is AppointmentBookableTimesUIStatus.Ready -> {
            val items = (status.value as AppointmentBookableTimesUIStatus.Ready).items

            if (items.isNotEmpty()) {
                // Break down items and group by date
                val groupedList = items.groupBy { DateFormats.dayShortMonthDateFormatter.format(it.localStartDateTime) }

                LazyColumn(
                    modifier = modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.surface)
                ) {
                    groupedList
                        .forEach { (date, scheduleItemsPerDate) ->
                            stickyHeader {
                                ListHeaderView(
                                    modifier = Modifier.background(MaterialTheme.colors.surface),
                                    title = date
                                )
                            }

                            items(scheduleItemsPerDate.size) { index ->
                                val scheduleItem = scheduleItemsPerDate[index]
                                // For a group of 3 rows, indices 0 and 1 show a separator, while
                                // index 2 shows none and gets the 8dp spacer before the next
                                // header.
                                val isLastElement = index == scheduleItemsPerDate.size - 1
                                val timeText = ScheduleTimeFormatter.formatTimeRange(
                                    scheduleItem.localStartDateTime,
                                    scheduleItem.localEndDateTime,
                                    locationTimeZoneId
                                )

                                AppointmentBookableItemView(
                                    timeRange = timeText,
                                    staffName = scheduleItem.staff?.name,
                                    showSeparator = !isLastElement,
                                    onClick = { onItemClick(scheduleItemsPerDate[index]) }
                                )

                                if (isLastElement) {
                                    Spacer(Modifier.height(8.dp))
                                }
                            }
                        }
                }
            } else {
                Logger.log("No results found")

                // Unlike the error view, no actionText or onActionClick is given, so the empty
                // state offers no refresh action.
                EmptyErrorView(
                    EmptyErrorState(
                        title = stringResource(R.string.bookable_times_empty_message_header),
                        icon = EmptyErrorIcons.Empty
                    ),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        else -> {}
    }
}
