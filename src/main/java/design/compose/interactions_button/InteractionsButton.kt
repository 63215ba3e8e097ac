/*
 * Draws a round icon button with an optional count badge and an optional label beneath it.
 * InteractionButton turns viewData.counter into a badge state. That state supplies the circle's
 * border and the background and content colours, each resolved for the enabled flag. The style
 * object sets the outer spacing, the circle size, the inner padding and the icon size. The preview
 * functions only wrap prebuilt content in PreviewContainer.
 */
package design.compose.interactions_button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.ColorFilter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import design.compose.AppTheme
import design.compose.NotificationBadge
import design.compose.PreviewContainer

import androidx.annotation.DrawableRes

import androidx.compose.runtime.Composable

import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

import androidx.compose.ui.unit.Dp

import logging.Logger

@ExperimentalMaterialApi
@Composable
internal fun InteractionButton(
    @DrawableRes
    icon : Int,
    modifier : Modifier = Modifier,
    enabled : Boolean = true,
    viewData : InteractionsButtonViewData = InteractionsButtonViewData(),
    style : InteractionsButtonStyle = InteractionsButtonStyle.Large,
    onClick : () -> Unit = EmptyAction
) {

    // Any count above zero turns the badge on, while zero or a negative count leaves it off; for
    // example, counter 3 gives BadgeOn and counter 0 gives BadgeOff.
    val badgeState =
        if ( viewData.counter > 0 )
            InteractionsBadgeState.BadgeOn
        else
            InteractionsBadgeState.BadgeOff
    // Runs each time this function composes, not only on the first draw.
    Logger.log("Composing... viewData = $viewData | badgeState= ${badgeState::class.java.name}")

    Column(
        modifier = modifier.padding(Dp(4f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // on ajoute un conteneur pour le badge
        Box(contentAlignment = Alignment.TopStart) {
            // padding(spacing) comes before size, so the circle keeps its full style.size and the
            // spacing is added around it. Clip and border both use CircleShape, so the fill and
            // the outline stay round. Clicks do nothing while enabled is false.
            Surface(
                modifier = Modifier.padding(style.spacing).size(style.size).clip(
                                CircleShape
                            ).clickable(
                            enabled,
                            onClick = onClick
                        ).indication(
                        MutableInteractionSource(),
                        ripple()
                    ).border(
                    badgeState.border,
                    CircleShape
                ),
                color = badgeState.getTint().backgroundColor(enabled).value
            ) {
                // The icon has no content description and takes the same content colour as the
                // label.
                Image(
                    painterResource(icon),
                    null,
                    modifier = Modifier.padding(style.padding).size(style.iconSize),
                    colorFilter = ColorFilter.tint(badgeState.getTint().contentColor(enabled).value)
                )
            }

            // The badge sits in the top-end corner of the Box, over the circle, and shows the
            // counter value.
            if ( badgeState == InteractionsBadgeState.BadgeOn ) {
                NotificationBadge( Modifier.align(Alignment.TopEnd), viewData.counter )
            }
        }

        // With a null label, neither the 4 dp spacer nor the text is added; the text is centred
        // even though the column aligns its children to the start.
        viewData.label?.let { label ->
            Spacer( Modifier.height(Dp(4f)) )
            Text( text = label,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = badgeState.getTint().contentColor(enabled).value,
                style = AppTheme.typography.button
            )
        }
    }
}

@Preview(name = "La priviou BadgeOn")
@Composable
fun PreviewMainOn() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOn)
}

@Preview(name = "La priviou BadgeOn avec la belle")
@Composable
fun PreviewMainOnWithLabel() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOnWithLabel)
}

@Preview(name = "La priviou BadgeOff")
@Composable
fun PreviewMainOff() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOff)
}

@Preview(name = "La priviou BadgeOff avec la belle")
@Composable
fun PreviewMainOffWithLabel() {
    PreviewContainer(content = InteractionsButtonSingletons.previewMainOffWithLabel)
}
