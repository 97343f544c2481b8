/*
 * Centres a spinning progress indicator in a box that fills its parent. When opaque is true, the
 * box paints the theme's surface colour and hides the content underneath. When it is false,
 * nothing is painted and that content shows through.
 */
package com.weldaza.fma.feature.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A progress indicator; with [opaque] false it is drawn over what is already there.
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier, opaque: Boolean = true) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(if (opaque) Modifier.background(MaterialTheme.colors.surface) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
