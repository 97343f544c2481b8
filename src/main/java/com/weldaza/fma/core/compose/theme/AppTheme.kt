/*
 * Applies a light Material palette, purple primary and orange secondary, to everything composed
 * inside AppTheme.
 */
package com.weldaza.fma.core.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours not listed keep the lightColors defaults.
 */
private val AppColors = lightColors(
    primary = Color(0xFF5E35B1),
    primaryVariant = Color(0xFF4527A0),
    secondary = Color(0xFFF5A623),
    onPrimary = Color.White
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = AppColors, content = content)
}
