/*
 * Builds the incognito onboarding screen as a full-size Box holding two overlapping columns. The
 * first stacks an up-navigation app bar, a gap and the swipe pager fed with swiperViewData. The
 * second is pinned to the bottom edge and holds the headline and the call-to-action button. Both
 * user actions only forward to the onUpPressed and onCtaPressed lambdas, so all handling and state
 * stay with the caller.
 */
package incognito.onboarding.compose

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
import androidx.compose.ui.tooling.preview.Preview
import design.compose.AppTheme
import design.compose.CenteredTopAppBar
import design.compose.LargeButton
import design.compose.NeutralTheme
import design.compose.textPrimary
import incognito.R

@Preview(name = "Onboarding", heightDp = 600)
@Composable
private fun IncognitoOnboardingPreview() {
    NeutralTheme {
        // The preview uses NeutralTheme, an empty item list and callbacks that do nothing.
        IncognitoOnboardingContainer(swiperViewData = emptyList(), onUpPressed = { }, onCtaPressed = { })
    }
}

@Composable
fun IncognitoOnboardingContainer(modifier: Modifier = Modifier, swiperViewData: List<SwipeItemViewData>, onUpPressed: () -> Unit, onCtaPressed: () -> Unit) {
    // Box draws later children over earlier ones, so where the two columns overlap, the bottom
    // column sits on top of the pager, and neither column reserves space for the other.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
                ) {
            // The up arrow calls onUpPressed directly, and the bar's content lambda is left empty.
            CenteredTopAppBar(onNavigation = onUpPressed, navigationIcon = R.drawable.ic_navigation_up) { }

            Spacer(Modifier.height(dimensionResource(R.dimen.incognito_onboarding_header_spacing)))

            // Items pass through unchanged, and this composable keeps no page state of its own.
            IncognitoOnboardingPager(
                    swipeItemsViewData = swiperViewData,
                    )
        }

        // Title and call to action are laid out inside the box, pinned to its bottom
        Column(
            modifier = modifier.fillMaxWidth().align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
        Text(
                text = stringResource(R.string.incognito_onboarding_title),
                modifier = modifier.padding(dimensionResource(R.dimen.incognito_onboarding_title_padding)),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
                )

        // The call to action names the offer; its only behaviour is calling onCtaPressed.
        LargeButton(
                onClick = onCtaPressed,
                modifier = modifier.padding(dimensionResource(R.dimen.incognito_onboarding_button_padding))
                   ) {
            // The label comes from a string resource, so it follows the device locale.
            Text(text = stringResource(R.string.me_incognito_cta))
        }
    }
    }
}
