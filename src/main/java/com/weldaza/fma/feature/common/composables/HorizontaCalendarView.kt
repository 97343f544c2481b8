/*
 * Shows 21 days in a horizontal row, from the first day of last week in the default locale, and
 * opens scrolled to this week. Tapping a day highlights it and reports its position, 0 to 20, and
 * its date. Dots appear only in the selected day's week.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weldaza.fma.util.firstDayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private const val WEEKS_SHOWN = 3
/**
 * Abbreviated day name, such as Mon, in the default locale in effect when this formatter is
 * created.
 */
private val dayNameFormat = DateTimeFormatter.ofPattern("EEE")

/**
 * The days of last week, this week and next week in a row, today selected at start. [markers]
 * are the selected day's week, one a day from its first day, each shown as a dot.
 */
@Composable
fun HorizontaCalendarView(
    markers: List<Boolean>,
    onDateSelected: (position: Int, date: LocalDate) -> Unit
) {
    val today = LocalDate.now()
    // For example, with weeks starting on Monday and today a Wednesday, firstDay is the Monday
    // nine days back, so today is position 9.
    val firstDay = today.firstDayOfWeek().minusWeeks(1)
    // This starts at today's index and is kept as a position, not a date, through
    // rememberSaveable.
    var selected by rememberSaveable { mutableIntStateOf(ChronoUnit.DAYS.between(firstDay, today).toInt()) }
    // Index 7 is the first day of this week, so last week begins scrolled off to the left.
    LazyRow(state = rememberLazyListState(initialFirstVisibleItemIndex = 7)) {
        items(WEEKS_SHOWN * 7) { position ->
            val date = firstDay.plusDays(position.toLong())
            val isSelected = position == selected
            // Integer division groups positions into weeks. With selected 9, positions 7 to 13
            // form its week and position 10 reads markers[3]; a markers list shorter than seven
            // gives false for the missing days.
            val marked = position / 7 == selected / 7 && markers.getOrElse(position % 7) { false }
            Column(
                modifier = Modifier
                    .width(48.dp)
                    .background(if (isSelected) MaterialTheme.colors.primary else Color.Transparent)
                    .clickable {
                        // The highlight moves here whether or not the caller reacts to the
                        // callback.
                        selected = position
                        onDateSelected(position, date)
                    }
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val color = if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
                Text(date.format(dayNameFormat), color = color, style = MaterialTheme.typography.caption)
                Text("${date.dayOfMonth}", color = color, style = MaterialTheme.typography.subtitle1)
                Text(if (marked) "•" else "", color = color)
            }
        }
    }
}
