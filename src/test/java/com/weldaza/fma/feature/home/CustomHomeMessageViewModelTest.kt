/*
 * Checks that a message posted from a worker thread reaches both the headline and the body
 * observers on the main thread, in that order.
 */
package com.weldaza.fma.feature.home

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldaza.fma.feature.home.presentation.viewmodel.CustomHomeMessageViewModel
import model.GymMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(AndroidJUnit4::class)
class CustomHomeMessageViewModelTest {
    @Test
    fun aMessagePostedFromAnyThreadReachesHeadlineAndBody() {
        val viewModel = CustomHomeMessageViewModel()
        val shown = mutableListOf<String>()
        viewModel.headline.observeForever { shown += it }
        viewModel.body.observeForever { shown += it }

        thread { viewModel.postMessage(GymMember.Message("Welcome back", "Classes resume Monday")) }.join()
        // The worker thread has finished by the time join returns, and idling the main looper then
        // runs whatever it queued for the main thread, so the observers see values only after this
        // line.
        shadowOf(Looper.getMainLooper()).idle()

        // The list must hold exactly these two strings, so neither stream may emit a value when
        // its observer is registered.
        assertEquals(listOf("Welcome back", "Classes resume Monday"), shown)
    }
}
