/*
 * Renders a swipeable onboarding screen of three title-and-body pages. It places a top bar whose
 * up action calls onUpPressed, then the pager with a dot indicator, the LottieGalbeZaOnboarding
 * block, footer text and a button that calls onCtaPressed. The pager and indicator share one pager
 * state, so the dots follow each swipe. The visible page is copied into currentPage, which a
 * caller can hoist to reopen the pager on the same page. isAlternate only changes the text of the
 * first page.
 */
package app.galbeza.onboarding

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import design.compose.AppTheme
import design.compose.AppTheme as AppThemeProvider
import design.compose.accent
import design.compose.neutral
import design.compose.CenteredTopAppBar
import design.compose.LargeButton
import app.galbeza.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GalbeZaOnboardingContainer(
    modifier: Modifier = Modifier,
    onUpPressed: () -> Unit,
    onCtaPressed: () -> Unit,
    isAlternate: Boolean,
    currentPage: MutableState<Int> = remember { mutableStateOf(0) }
) {
    // The list is built on first composition only, since remember has no key: if isAlternate
    // changes later, the first page keeps the text it was created with. Each entry holds string
    // resource ids, which are resolved inside the pager.
    val pages = remember {
        listOf(
            if (isAlternate) {
                OnboardingPage(
                    R.string.galbeza_onboarding_title_1_alternate,
                    R.string.galbeza_onboarding_body_1_alternate
                )
            } else {
                OnboardingPage(
                    R.string.galbeza_onboarding_title_1,
                    R.string.galbeza_onboarding_body_1
                )
            },
            OnboardingPage(R.string.galbeza_onboarding_title_2, R.string.galbeza_onboarding_body_2),
            OnboardingPage(R.string.galbeza_onboarding_title_3, R.string.galbeza_onboarding_body_3)
        )
    }
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The up press is forwarded unchanged; the third argument is an empty lambda, so that
            // action does nothing here.
            CenteredTopAppBar(
                onUpPressed,
                R.drawable.art_word_close,
                {}
            )

            // initialPage is read only when the pager state is first created; for example, a
            // hoisted currentPage holding 2 opens on the third page.
            val pagerState = rememberPagerState(
                initialPage = currentPage.value
            )

            // Reading pagerState.currentPage here recomposes the column on each page change, and
            // each time the new index is written back so the shared state follows swipes.
            currentPage.value = pagerState.currentPage

            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.galbeza_onboarding_header_spacing))
            )

            // count comes from the list size, so every index is in range and getOrNull skips
            // nothing; drawPage is called with the page as receiver, supplying its title and body.
            HorizontalPager(
                count = pages.size,
                modifier = modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.galbeza_onboarding_pager_height)),
                state = pagerState
            ) { index ->
                pages.getOrNull(index)?.run {
                    drawPage(
                        title = stringResource(title),
                        body = stringResource(body)
                    )
                }
            }

            // It is bound to the same pagerState as the pager, so the active dot moves with the
            // current page.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                activeColor = AppTheme.colors.accent,
                inactiveColor = AppTheme.colors.neutral
            )

            LottieGalbeZaOnboarding(R.raw.galbeza_onboarding_animation)

            // The footer and its button stand at the bottom, under the pages and the animation.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.galbeza_onboarding_footer),
                modifier = modifier.padding(dimensionResource(R.dimen.galbeza_onboarding_text_padding)),
                color = AppTheme.colors.neutral,
                style = AppTheme.typography.body
            )

            // The button calls onCtaPressed whatever page is showing; nothing here requires the
            // last page to be reached first.
            LargeButton(
                onCtaPressed,
                modifier.padding(dimensionResource(R.dimen.galbeza_onboarding_button_padding))
            ) {
                Text(text = stringResource(R.string.galbeza_onboarding_cta))
            }
        }
    }
}

/**
 * Uses the default first-page text and a fresh currentPage of 0, so the preview opens on the first
 * page.
 */
@Preview(heightDp = 600, name = "Onboarding")
@Composable
private fun GalbezaOnboardingPreview() {
    AppThemeProvider {
        GalbeZaOnboardingContainer(
            onUpPressed = {},
            onCtaPressed = {},
            isAlternate = false
        )
    }
}
