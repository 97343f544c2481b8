package com.weldaza.fma.feature.book.appointment

import androidx.compose.runtime.Composable
import com.weldaza.fma.feature.book.FilterDatePickerToolbar

internal object AppointmentBookableTimesLambda3 {
    /**
     * Top bar holding only the date picker toolbar; the preview below uses it.
     */
    @JvmField
    val topBar: @Composable () -> Unit = {
        FilterDatePickerToolbar()
    }
}
