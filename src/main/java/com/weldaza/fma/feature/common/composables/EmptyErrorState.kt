package com.weldaza.fma.feature.common.composables

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * What an empty or error view shows; the action button appears only with [actionText].
 */
data class EmptyErrorState(
    val title: String,
    val icon: ImageVector,
    val actionText: String? = null,
    val onActionClick: (() -> Unit)? = null
)
