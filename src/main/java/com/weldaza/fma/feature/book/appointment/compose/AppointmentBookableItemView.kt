/*
 * Draws one tappable appointment row: the time range, the staff name when given, and an inset
 * divider when showSeparator is set. clickable comes before the inner padding, so the whole row,
 * padding included, takes the tap.
 */
package com.weldaza.fma.feature.book.appointment.compose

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

@Composable
fun AppointmentBookableItemView(
    timeRange: String,
    staffName: String?,
    showSeparator: Boolean,
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(timeRange, style = MaterialTheme.typography.subtitle1)
            // A null staffName leaves out the line entirely rather than showing blank text.
            staffName?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
        if (showSeparator) {
            Divider(Modifier.padding(start = 16.dp))
        }
    }
}
