/*
 * Draws a full-screen onboarding page as two columns stacked in one Box. The top-aligned column
 * holds a back-arrow app bar, a fixed title and the caller's text. The bottom-aligned column holds
 * an animation, a fixed description and a call-to-action button. The caller supplies the body text
 * and two callbacks: the up arrow calls onUpPressed and the button calls onCtaPressed. Two
 * previews render the page at heights of 600 and 740 dp.
 */
package app.melravan.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import design.compose.AppTheme
import app.designsystem.AppThemeContainer
import design.compose.CenteredTopAppBar
import app.designsystem.PrimaryButton
import app.melravan.R
import app.galbeza.onboarding.LottieGalbeZaOnboarding

/**
 * Only the body text comes from the caller; the title, description, button label, animation and
 * all spacing come from resources.
 */
@Composable
fun GalbezaMelraVan(
    modifier: Modifier = Modifier,
    onUpPressed: () -> Unit,
    onCtaPressed: () -> Unit,
    text: String,
) {
    // The Box overlays both columns in the same space, so the top group and the bottom group are
    // placed independently rather than one after the other.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title slot is empty, so the bar shows only the up arrow.
            CenteredTopAppBar(
                onUpPressed = onUpPressed,
                upIconRes = R.drawable.ic_arrow_back,
                title = {},
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.inbox_onboarding_title_top_spacing)))
            Text(
                text = stringResource(R.string.inbox_onboarding_title),
                modifier = modifier.padding(horizontal = dimensionResource(R.dimen.inbox_onboarding_horizontal_padding)),
                style = AppTheme.typography.subheadStrong,
                color = AppTheme.colors.textPrimary,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.inbox_onboarding_title_bottom_spacing)))
            // The caller's text is centred, while the title above sets no alignment of its own.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.inbox_onboarding_horizontal_padding)),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
        // Filling the whole Box and arranging to the bottom pins the animation, description and
        // button to the lower edge at any screen height.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieGalbeZaOnboarding(
                anim = R.raw.inbox_onboarding_animation,
            )
            Text(
                text = stringResource(R.string.inbox_onboarding_description),
                modifier = modifier.padding(horizontal = dimensionResource(R.dimen.inbox_onboarding_horizontal_padding)),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary,
            )
            // The bottom padding uses its own dimension, separate from the shared top, start and
            // end value.
            PrimaryButton(
                onClick = onCtaPressed,
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.inbox_onboarding_button_padding),
                    start = dimensionResource(R.dimen.inbox_onboarding_button_padding),
                    end = dimensionResource(R.dimen.inbox_onboarding_button_padding),
                    bottom = dimensionResource(R.dimen.inbox_onboarding_button_bottom_padding),
                ),
                content = { Text(stringResource(R.string.ctaLabel)) },
            )
        }
    }
}

/**
 * Renders the page with fixed sample text at 600 dp tall, while the next preview uses 740 dp.
 */
@Preview(name = "Onboarding REG", heightDp = 600)
@Composable
private fun GalbezaOnboardingRegPreview() {
    AppThemeContainer {
        GalbezaMelraVan(
            text = "Try galbeZa",
            onUpPressed = {},
            onCtaPressed = {},
        )
    }
}

@Preview(name = "Onboarding", heightDp = 740)
@Composable
private fun GalbezaOnboardingPreview740() {
    AppThemeContainer {
        GalbezaMelraVan(
            text = "Try galbeZa",
            onUpPressed = {},
            onCtaPressed = {},
        )
    }
}
