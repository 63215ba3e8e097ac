/*
 * Draws a clickable promotional card: a Compose Surface holding a row with a tinted icon on the
 * left and, on the right, a column with an optional title, a required body and an optional
 * call-to-action line with an arrow drawable. The whole card is one click target, clipped before
 * the click handler so the ripple stays inside the clipped shape. SampleList shows the four
 * combinations of title and cta inside a LazyColumn. The two previews render the card under
 * AppTheme once for each Colors value that ColorsProvider supplies.
 */
package design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Colors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import designsystem.R

@Composable
public fun AdvertisingCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String? = null,
    body: String,
    icon: ImageVector,
    contentDescription: String =
        buildString {
            if (title != null) {
                append(title)
                append(" ")
            }
            append(body)
        },
    cta: String? = null,
) {
    // The caller's modifier comes first, so its size or padding wraps the clipped, clickable area,
    // and clipping before clickable keeps the ripple inside the shape; remember keeps one
    // interaction source across recompositions, and accessibility services read onClickLabel as
    // the name of the click action.
    val clickableModifier =
        modifier
            .clip(shape.medium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClickLabel = contentDescription,
                onClick = onClick,
            )
    val containerColor =
        AppTheme.colors
            .onPrimary
    // Surface passes contentColor down as the default for children that set no color, so the body
    // Text takes it while the title and cta override it with the accent color.
    val contentColor =
        AppTheme.colors.getOnPrimaryOf()
    Surface(
        modifier = clickableModifier,
        color = containerColor,
        contentColor = contentColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon's description is null, so accessibility reads only the texts and the click
            // label.
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .size(36.dp),
                colorFilter =
                    ColorFilter.tint(
                        AppTheme.colors
                            .accent,
                    ),
            )
            Column {
                // A Text is emitted only when title is non-null; an empty string still emits an
                // empty Text.
                title?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.accent,
                    )
                }
                Text(
                    text = body,
                    style = AppTheme.typography.body,
                )
                // The call-to-action row appears only when cta is non-null, and its arrow uses the
                // same accent tint as the link text.
                cta?.let {
                    Row(
                        modifier =
                            Modifier.padding(
                                top = 4.dp,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = it,
                            style = AppTheme.typography.link,
                            color = AppTheme.colors.accent,
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_cta_arrow),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(
                                        start = 4.dp,
                                    ).size(24.dp),
                            colorFilter =
                                ColorFilter.tint(
                                    AppTheme.colors
                                        .accent,
                                ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Covers each pairing of title present or absent with cta present or absent, and every card relies
 * on the built contentDescription default.
 */
@Composable
public fun SampleList() {
    LazyColumn {
        item {
            AdvertisingCard(
                onClick = {},
                icon = Icons.Default.Info,
                title = "Title",
                body = "Body",
            )
        }
        item {
            AdvertisingCard(
                onClick = {},
                icon = Icons.Default.Info,
                body = "Body",
            )
        }
        item {
            AdvertisingCard(
                onClick = {},
                icon = Icons.Default.Info,
                title = "Title",
                body = "Body",
                cta = "Call to action",
            )
        }
        item {
            AdvertisingCard(
                onClick = {},
                icon = Icons.Default.Info,
                body = "Body",
                cta = "Call to action",
            )
        }
    }
}

/**
 * PreviewParameter renders this preview once for each Colors value from ColorsProvider, and
 * AppTheme applies that palette to AppTheme.colors inside the card.
 */
@Preview(name = "AdvertisingCard")
@Composable
private fun AdvertisingCardPaymentPreview(
    @PreviewParameter(ColorsProvider::class) colors: Colors,
) {
    AppTheme(colors = colors) {
        AdvertisingCard(
            onClick = {},
            icon = Icons.Default.Info,
            title = "Title",
            body = "Body",
        )
    }
}

/**
 * Same as the preview above, but with cta set, so the link text and arrow row also appear.
 */
@Preview(name = "AdvertisingCard with CTA")
@Composable
private fun AdvertisingCardPaymentWithCtaPreview(
    @PreviewParameter(ColorsProvider::class) colors: Colors,
) {
    AppTheme(colors = colors) {
        AdvertisingCard(
            onClick = {},
            icon = Icons.Default.Info,
            title = "Title",
            body = "Body",
            cta = "Call to action",
        )
    }
}
