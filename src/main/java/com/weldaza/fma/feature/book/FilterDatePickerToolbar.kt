package com.weldaza.fma.feature.book

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import datetime.DateFormats
import java.time.LocalDate

/**
 * A toolbar showing the date the list is for.
 */
@Composable
fun FilterDatePickerToolbar() {
    TopAppBar(title = { Text(LocalDate.now().format(DateFormats.headerFormat())) })
}
