/*
 * Builds a Material top app bar whose navigation slot holds a back arrow wired to onBack, with an
 * optional trailing row of actions. The arrow is drawn by topAppBarAction, which callers can also
 * use for action icons.
 */
package com.weldaza.fma.core.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * A top app bar with a back button before the title.
 */
@Composable
fun topAppBar(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The up-description string comes from AppCompat's resources, so screen readers announce the
    // standard navigate-up label.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            topAppBarAction(
                onClick = onBack,
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(androidx.appcompat.R.string.abc_action_bar_up_description)
            )
        },
        actions = actions
    )
}

/**
 * An icon button; a null contentDescription leaves the icon unlabelled for accessibility services.
 */
@Composable
fun topAppBarAction(onClick: () -> Unit, imageVector: ImageVector, contentDescription: String?) {
    IconButton(onClick = onClick) {
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }
}
