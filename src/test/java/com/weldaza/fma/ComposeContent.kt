package com.weldaza.fma

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.weldaza.fma.core.compose.theme.AppTheme
import org.robolectric.Robolectric

/** Shows [content] in a bare activity, where an empty compose rule finds it. */
fun showContent(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { AppTheme(content) }
    }
