package com.weldaza.fma.feature.book.appointment

import androidx.compose.runtime.Composable

/**
 * Built from the shared top bar and no-results content, so a change to either shows here.
 */
internal object AppointmentBookableTimesLambda5 {
    // Screen with the date toolbar and an empty result list
    @JvmField
    val previewContent: @Composable () -> Unit = {
        AppointmentBookableTimes(
            topBar = AppointmentBookableTimesLambda3.topBar,
            content = AppointmentBookableTimesLambda4.noResultsContent
        )
    }
}
