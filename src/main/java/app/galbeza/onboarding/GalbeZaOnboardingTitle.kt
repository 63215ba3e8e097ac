/*
 * Builds the onboarding header: an icon followed by the onboarding title string in one row,
 * centered in a full-width box. The title text is painted with a gradient from the fixed
 * GradientStartColor to the theme's accent color. The preview renders the header inside the
 * preview theme.
 */
package app.galbeza.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import galbeza.R
import theme.ApplicationTheme
import theme.ApplicationThemePreview
import theme.GradientStartColor
import theme.gradientText

// UI Preview
@Preview(
    name = "Galbeza Onboarding Title"
)
@Composable
private fun GalbeZaOnboardingTitlePreview() {
    ApplicationThemePreview {
        GalbeZaOnboardingTitle()
    }
}

@Composable
fun GalbeZaOnboardingTitle(modifier: Modifier = Modifier) {
    // The box fills the width so that the row, which only wraps its content, can be centered
    // horizontally.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and skip it.
            Image(
                painter = painterResource(R.drawable.ic_galbeza_onboarding),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.galbeza_onboarding_title),
                style = ApplicationTheme.typography.titleLarge,
                // Text drawn with a two-color gradient
                modifier = Modifier.gradientText(
                    listOf(GradientStartColor, ApplicationTheme.colorScheme.accent)
                ),
            )
            // This spacer has zero width and is 76dp tall, so the row is at least 76dp high, and
            // the icon and text are centered vertically within that height.
            Spacer(modifier = Modifier.height(76.dp))
        }
    }
}
