package com.weldaza.fma.feature.book.appointment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * One shared instance, so every use refers to the same lambda.
 */
internal object AppointmentBookableTimesLambda2 {
    // Content that draws nothing
    @JvmField
    val emptyContent: @Composable (PaddingValues) -> Unit = {}
}
