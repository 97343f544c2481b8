/*
 * Builds two Compose top app bars for the booking screens. AppointmentDetailsToolbar passes a back
 * callback and a share action to the shared topAppBar and topAppBarAction helpers. BookTabToolbar
 * lays out a location label on the left and an optional filter action on the right. Which parts
 * appear depends on whether the optional callbacks are null. Neither composable holds state; every
 * interaction goes back to the caller through its lambdas.
 */
package com.weldaza.fma.feature.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaza.fma.core.compose.topAppBar
import com.weldaza.fma.core.compose.topAppBarAction
import com.weldaza.suryayogaacademy.R

/**
 * Both callbacks default to no-ops, so the bar can render without handlers, for example in a
 * preview.
 */
@Composable
fun AppointmentDetailsToolbar(
    onBack: () -> Unit = {},
    onShare: () -> Unit = {}
) {
    topAppBar(
        title = stringResource(R.string.action_book),
        onBack = onBack
    ) {
        // This action goes in the trailing content slot of topAppBar, and tapping it calls
        // onShare.
        topAppBarAction(
            onClick = onShare,
            imageVector = Icons.Outlined.Share,
            contentDescription = stringResource(R.string.share)
        )
    }
}

/**
 * A null onLocation hides the expand arrow and turns the label tap into a no-op. A null onFilter
 * leaves out the filter action entirely.
 */
@Composable
fun BookTabToolbar(
    locationName: String,
    onLocation: (() -> Unit)? = null,
    onFilter: (() -> Unit)? = null
) {
    TopAppBar {
        // SpaceBetween keeps the filter action at the far end, even when the location label is
        // short.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left side container
            Row(
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .weight(1f, fill = false)
                    .composed {
                        // Click without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The label row stays clickable when onLocation is null. In that case
                            // the safe call simply does nothing.
                            onLocation?.invoke()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_place_outline),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = MaterialTheme.colors.onPrimary
                )
                // The row's weight(1f, fill = false) caps its width at the space left over. A long
                // location name is therefore cut to one line with an ellipsis instead of pushing
                // the filter action off screen.
                Text(
                    text = locationName,
                    modifier = Modifier.padding(start = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h6.copy(
                        color = MaterialTheme.colors.onPrimary,
                        fontWeight = FontWeight(590)
                    )
                )
                // The expand arrow is drawn only when a location callback exists, so it appears
                // only when tapping the label does something.
                onLocation?.let {
                    Icon(
                        painter = painterResource(R.drawable.ic_expand_more),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(16.dp),
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
            }
            // The smart cast to a non-null onFilter lets it be passed directly as onClick.
            if (onFilter != null) {
                topAppBarAction(
                    onClick = onFilter,
                    imageVector = Icons.Outlined.Tune,
                    contentDescription = stringResource(R.string.menu_filter)
                )
            }
        }
    }
}
