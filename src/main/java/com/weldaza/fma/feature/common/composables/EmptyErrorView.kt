/*
 * Shows an EmptyErrorState as a centred column: a 48 dp icon, the title below it, and a text
 * button only when actionText is set. The icon has no content description, so the title carries
 * the meaning. The view adds 24 dp of padding inside the caller's modifier.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EmptyErrorView(state: EmptyErrorState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(state.icon, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(state.title, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.h6)
        state.actionText?.let { actionText ->
            TextButton(onClick = { state.onActionClick?.invoke() }) {
                Text(actionText)
            }
        }
    }
}
