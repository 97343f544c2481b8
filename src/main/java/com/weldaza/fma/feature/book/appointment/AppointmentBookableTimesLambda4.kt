package com.weldaza.fma.feature.book.appointment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaza.fma.feature.common.composables.EmptyErrorIcons
import com.weldaza.fma.feature.common.composables.EmptyErrorState
import com.weldaza.fma.feature.common.composables.EmptyErrorView

internal object AppointmentBookableTimesLambda4 {
    /**
     * Shown when nothing matched: one empty-state view fills the whole area. The padding argument
     * is ignored.
     */
    @JvmField
    val noResultsContent: @Composable (PaddingValues) -> Unit = {
        EmptyErrorView(
            EmptyErrorState("No results found", EmptyErrorIcons.NoResults),
            Modifier.fillMaxSize()
        )
    }
}
