// Starts the app under Robolectric, the Android host here (a stand-in for a device), against the
// booking server's stand-in, and prints what the opened screen shows, one line a row or day.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.weldaza.fma.stubs

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.fma.MainActivity
import com.weldaza.fma.feature.book.classes.BookClassesViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import result.ClassesUiState

@RunWith(AndroidJUnit4::class)
class StartApp {
    @get:Rule(order = 0)
    val server = BookingServer()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val viewModel = compose.activity.supportFragmentManager.fragments.first().getViewModel<BookClassesViewModel>()
        compose.waitUntil(10_000) { viewModel.state.value.let { it == ClassesUiState.Loaded || it is ClassesUiState.Error } }
        compose.waitForIdle()
        println("---- the Book classes screen ----")
        printNode(compose.onRoot().fetchSemanticsNode())
    }

    private fun printNode(node: SemanticsNode) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotEmpty() }
        if (texts.isNotEmpty()) println(texts.joinToString("  "))
        node.children.forEach { printNode(it) }
    }
}
