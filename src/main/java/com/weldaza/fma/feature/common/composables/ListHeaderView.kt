/*
 * Draws a full-width section title in subtitle2 style, with 16 dp padding at the sides and 8 dp
 * above and below.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ListHeaderView(modifier: Modifier = Modifier, title: String) {
    // The caller's modifier comes first, so the width and padding are added after it.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.subtitle2
    )
}
