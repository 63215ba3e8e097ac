package design.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * A layout that displays a close button, an optional illustration, title, subtitle, a content slot
 * and optional buttons.
 *
 * The layout is split into three parts:
 * 1. Close button positioned at the top-end
 * 2. Content column below the close button
 *    - Optional illustration image if provided
 *    - Optional title and subtitle centered horizontally
 *    - The [content] slot
 * 3. Button column below the content column
 *    - Optional primary and secondary buttons
 *
 * The illustration, texts and buttons are only shown if their respective content is provided.
 *
 * @param modifier Modifier to be applied to the root layout.
 * @param illustration Optional drawable resource ID for the illustration image.
 * @param title Optional title text to be displayed below the illustration.
 * @param subtitle Optional subtitle text to be displayed below the title.
 * @param primaryButtonLabel Optional label for the primary button.
 * @param secondaryButtonLabel Optional label for the secondary button.
 * @param onPrimaryClick Callback when the primary button is clicked.
 * @param onSecondaryClick Callback when the secondary button is clicked.
 * @param onCloseClick Callback when the close button is clicked.
 * @param content Slot for additional content placed below the subtitle.
 */
@Composable
fun IllustrationLayer(
    modifier: Modifier = Modifier,
    @DrawableRes illustration: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    primaryButtonLabel: String? = null,
    secondaryButtonLabel: String? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    ConstraintLayout(
        modifier =
        modifier
            .fillMaxWidth(),
    ) {
        // These references let the three children position themselves relative to one another
        // inside the constraint layout.
        val (buttonsRef, contentRef, closeRef) = createRefs()

        IconButton(
            modifier =
            Modifier
                .size(48.dp)
                .padding(top = 4.dp, end = 4.dp)
                .constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            onClick = onCloseClick,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
            )
        }

        Column(
            modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .constrainAs(contentRef) {
                    // The content column starts below the 48.dp close button, so that height is
                    // always reserved at the top, even when the content is empty.
                    top.linkTo(closeRef.bottom)
                    start.linkTo(parent.start)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (illustration != null) {
                Image(
                    painter = painterResource(illustration),
                    contentDescription = "Illustration",
                )
            }

            // Spacing goes above each text and only when that text is shown. A title with no
            // illustration still gets 24.dp above it.
            if (title != null) {
                Spacer(Modifier.height(24.dp))

                Text(
                    color = AppTheme.colors.accentB,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h4,
                    text = title,
                    textAlign = TextAlign.Center,
                )
            }

            // A subtitle without a title gets only 8.dp above it.
            if (subtitle != null) {
                Spacer(Modifier.height(8.dp))

                Text(
                    color = AppTheme.colors.secondary,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body2,
                    text = subtitle,
                    textAlign = TextAlign.Center,
                )
            }

            // The slot is placed after the texts and inherits the column's horizontal centering.
            content()
        }

        // Intrinsic width lets both buttons share the width of the wider one.
        Column(
            modifier =
            Modifier
                .width(IntrinsicSize.Max)
                .constrainAs(buttonsRef) {
                    // The button column stretches from the bottom of the content column to the
                    // bottom of the parent, so its height is whatever space is left below the
                    // content rather than its own measured height.
                    height = Dimension.fillToConstraints
                    // Linking both start and end to the parent centers the button column
                    // horizontally, while its width stays set by the intrinsic-max modifier above.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(contentRef.bottom)
                    bottom.linkTo(parent.bottom)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each spacer sits inside its condition, so an absent button leaves no gap behind it.
            // With only the secondary label set, the column starts with an 8.dp gap instead of
            // 24.dp.
            if (primaryButtonLabel != null) {
                Spacer(Modifier.height(24.dp))

                MediumButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onPrimaryClick,
                ) {
                    // A single ellipsized line keeps a long label from widening the intrinsic
                    // measurement beyond the available width or growing the button's height.
                    Text(
                        text = primaryButtonLabel,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            if (secondaryButtonLabel != null) {
                Spacer(Modifier.height(8.dp))

                MediumButton(
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppButton.colorSecondary(),
                    onClick = onSecondaryClick,
                ) {
                    Text(
                        text = secondaryButtonLabel,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun IllustrationLayerPreview() {
    AppTheme {
        // With all parameters left at their defaults, only the close button and empty columns are
        // laid out.
        IllustrationLayer()
    }
}
