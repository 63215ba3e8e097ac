/*
 * Renders one onboarding swipe page as a centered column, with a large title above a smaller
 * subtitle. Both lines are center-aligned and take their style and color from ApplicationTheme,
 * and the padding comes from dimension resources. The preview shows it at 480dp wide with
 * placeholder text.
 */
package app.galbeza.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import galbeza.R
import theme.ApplicationTheme
import theme.ApplicationThemePreview

@Composable
fun GalbeZaOnboardingSwipeItem(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
) {
    // The resource padding is chained after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Column(
        modifier = modifier.padding(
            vertical = dimensionResource(R.dimen.galbeza_onboarding_item_vertical_padding),
            horizontal = dimensionResource(R.dimen.galbeza_onboarding_item_horizontal_padding),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = ApplicationTheme.typography.titleLarge,
            color = ApplicationTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
        )
        // The subtitle uses onSecondary while the title uses onPrimary, so the two lines can take
        // different colors from one theme.
        Text(
            text = subTitle,
            style = ApplicationTheme.typography.bodyMedium,
            color = ApplicationTheme.colorScheme.onSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

// UI Preview
@Preview(name = "Onboarding", widthDp = 480)
@Composable
private fun GalbezaOnboardingPreview() {
    // The item reads ApplicationTheme typography and colors, so the preview renders it inside
    // ApplicationThemePreview.
    ApplicationThemePreview {
        GalbeZaOnboardingSwipeItem(
            title = "Title",
            subTitle = "Subtitle",
        )
    }
}
