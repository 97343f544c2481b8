package com.weldaza.fma.feature.book.appointment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weldaza.fma.feature.book.FilterDatePickerToolbar
import com.weldaza.fma.feature.common.composables.EmptyErrorIcons
import com.weldaza.fma.feature.common.composables.EmptyErrorState
import com.weldaza.fma.feature.common.composables.EmptyErrorView

/*
 * Each lambda below is one shared instance, so every use refers to the same lambda.
 */

// Top bar that draws nothing
private val emptyTopBar: @Composable () -> Unit = {}

// Content that draws nothing
private val emptyContent: @Composable (PaddingValues) -> Unit = {}

/**
 * Top bar holding only the date picker toolbar; the preview below uses it.
 */
private val previewTopBar: @Composable () -> Unit = {
    FilterDatePickerToolbar()
}

/**
 * Shown when nothing matched: one empty-state view fills the whole area. The padding argument
 * is ignored.
 */
private val noResultsContent: @Composable (PaddingValues) -> Unit = {
    EmptyErrorView(
        EmptyErrorState("No results found", EmptyErrorIcons.NoResults),
        Modifier.fillMaxSize()
    )
}

/**
 * Screen with the date toolbar and an empty result list. Built from the shared top bar and
 * no-results content, so a change to either shows here.
 */
private val previewContent: @Composable () -> Unit = {
    AppointmentBookableTimes(
        topBar = previewTopBar,
        content = noResultsContent
    )
}

@Composable
fun AppointmentBookableTimes(
    topBar: @Composable () -> Unit = emptyTopBar,
    content: @Composable (PaddingValues) -> Unit = emptyContent
) {
    Scaffold(topBar = topBar, content = content)
}

@Preview
@Composable
fun AppointmentBookableTimesPreview() {
    previewContent()
}
