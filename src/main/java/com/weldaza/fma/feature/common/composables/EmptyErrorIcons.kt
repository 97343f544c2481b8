/*
 * Names the outlined Material icons for empty and error views: search-off for no results, an error
 * outline, and an event-busy icon for Empty.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.material.icons.outlined.SearchOff

object EmptyErrorIcons {
    val NoResults = Icons.Outlined.SearchOff
    val Error = Icons.Outlined.ErrorOutline
    val Empty = Icons.Outlined.EventBusy
}
