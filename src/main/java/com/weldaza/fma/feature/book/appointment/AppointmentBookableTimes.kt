package com.weldaza.fma.feature.book.appointment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun AppointmentBookableTimes(
    topBar: @Composable () -> Unit = AppointmentBookableTimesLambda1.emptyTopBar,
    content: @Composable (PaddingValues) -> Unit = AppointmentBookableTimesLambda2.emptyContent
) {
    Scaffold(topBar = topBar, content = content)
}

@Preview
@Composable
fun AppointmentBookableTimesPreview() {
    AppointmentBookableTimesLambda5.previewContent()
}
