/*
 * Draws one line of body text with 16 dp of vertical padding, added after the caller's modifier.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EmptyListItemView(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 16.dp),
        style = MaterialTheme.typography.body1
    )
}
