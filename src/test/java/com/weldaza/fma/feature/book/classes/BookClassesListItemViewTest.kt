/*
 * Renders two class rows from the shared fixture with opposite display flags and checks which
 * time, spots and staff texts each row shows.
 */
package com.weldaza.fma.feature.book.classes

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.schedule.mapping.toClassSession
import com.weldaza.fma.classResponse
import com.weldaza.fma.feature.book.classes.compose.BookClassesListItemView
import com.weldaza.fma.showContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class BookClassesListItemViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theStaffNameAndTheSpotsLeftShowOnlyWhereAsked() {
        val day = LocalDate.of(2026, 3, 10)
        showContent {
            Column {
                // Six spots come from capacity 10 minus 4 registered; they show because
                // showSpotsLeft is true, while staff stays hidden.
                BookClassesListItemView(classResponse(day, name = "Hatha").toClassSession(), showStaffName = false, showSpotsLeft = true, onClick = {})
                // Equal midnight times make this row all-day; the substitute flag adds the staff
                // suffix, and spots are hidden.
                BookClassesListItemView(classResponse(day, name = "Retreat", start = "00:00:00", end = "00:00:00").copy(substitute = true).toClassSession(), showStaffName = true, showSpotsLeft = false, onClick = {})
            }
        }
        compose.onNodeWithText("9:00 AM – 10:00 AM").assertExists()
        compose.onNodeWithText("6 spots left").assertExists()
        compose.onNodeWithText("All day").assertExists()
        compose.onNodeWithText("Asha Rao (substitute)").assertExists()
        // No node has the plain name alone: the first row hides staff and the second shows it with
        // the suffix.
        compose.onNodeWithText("Asha Rao").assertDoesNotExist()
    }
}
