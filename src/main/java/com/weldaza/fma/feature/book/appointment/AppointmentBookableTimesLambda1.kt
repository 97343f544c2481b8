package com.weldaza.fma.feature.book.appointment

import androidx.compose.runtime.Composable

/**
 * One shared instance, so every use refers to the same lambda.
 */
internal object AppointmentBookableTimesLambda1 {
    // Top bar that draws nothing
    @JvmField
    val emptyTopBar: @Composable () -> Unit = {}
}
