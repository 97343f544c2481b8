/*
 * Draws one tappable class row: the name, the time, optionally a staff line and the spots left,
 * and an inset divider. The two flags are nullable, and only true turns a line on, so null acts
 * like false.
 */
package com.weldaza.fma.feature.book.classes.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import formatting.ScheduleTimeFormatter
import model.ClassDetails
import model.ScheduleTime
import model.StaffInfo

/**
 * One class: its name and time; [showStaffName] adds the staff, [showSpotsLeft] the spots left.
 */
@Composable
fun BookClassesListItemView(
    classDetails: ClassDetails,
    showStaffName: Boolean?,
    showSpotsLeft: Boolean?,
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(classDetails.name, style = MaterialTheme.typography.subtitle1)
            // This when is used as a value, so it must cover every ScheduleTime subtype. A Timed
            // range is formatted in the start's zone, which is also used for the end.
            val time = when (val scheduleTime = classDetails.scheduleTime) {
                is ScheduleTime.AllDay -> "All day"
                is ScheduleTime.Timed -> ScheduleTimeFormatter.formatTimeRange(
                    scheduleTime.start.toLocalDateTime(),
                    scheduleTime.end.toLocalDateTime(),
                    scheduleTime.start.zone.id
                )
            }
            Text(time, style = MaterialTheme.typography.body2)
            if (showStaffName == true) {
                // A substitute gets a "(substitute)" suffix; Empty adds no line.
                when (val staffInfo = classDetails.staffInfo) {
                    is StaffInfo.Assigned -> Text("${staffInfo.staff.name}", style = MaterialTheme.typography.body2)
                    is StaffInfo.Substitute -> Text("${staffInfo.staff.name} (substitute)", style = MaterialTheme.typography.body2)
                    StaffInfo.Empty -> {}
                }
            }
            if (showSpotsLeft == true) {
                // A null spots count draws nothing even with the flag on; 3 shows as "3 spots
                // left".
                classDetails.availability.spots?.let {
                    Text("$it spots left", style = MaterialTheme.typography.caption)
                }
            }
        }
        // The divider is drawn under every row, with no separator flag.
        Divider(Modifier.padding(start = 16.dp))
    }
}
