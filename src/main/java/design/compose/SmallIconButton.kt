/*
 * Renders a round icon button whose clickable area is a fixed 48 dp square, while its visible
 * content sits in a smaller inset box. The outer box handles clicks, the unbounded ripple and the
 * touch size. The inner box adds padding and the caller's modifier, and dims the content when the
 * button is disabled.
 */
package design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun SmallIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // The caller's modifier is not applied here, so it cannot change the 48 dp touch size or the
    // click handling.
    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick,
                enabled = enabled,
                role = Role.Button,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = RippleRadius),
            )
            .then(other = TouchTargetModifier),
        contentAlignment = Alignment.Center
    ) { 
        // fillMaxSize fills the 48 dp outer box and the 6 dp padding leaves 48 − 2×6 = 36 dp; the
        // caller's modifier comes after the padding, so a background it draws covers only that 36
        // dp area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) { 
            // When disabled, content that reads LocalContentAlpha is faded to
            // ContentAlpha.disabled; otherwise the inherited alpha passes through unchanged.
            CompositionLocalProvider(
                LocalContentAlpha provides if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
            ) { 
                content()
            }
        }
    }
}

@Composable
@Preview
private fun SmallIconButtonPrev() {
    SmallIconButton(
        onClick = {},
        modifier = Modifier.background(color = Color.Black, shape = CircleShape),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_preview),
                contentDescription = "Small icon button",
                tint = Color.White
            )
        }
    )
}

/**
 * Half of the 48 dp touch target, so the unbounded ripple circle spans the whole touch area.
 */
private val RippleRadius = 24.dp
private val TouchTargetModifier = Modifier.size(48.dp)
