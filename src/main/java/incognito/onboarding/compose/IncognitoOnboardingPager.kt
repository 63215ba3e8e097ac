package incognito.onboarding.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import design.compose.AppTheme
import design.compose.accent
import design.compose.neutral

/**
 * The onboarding steps, one page each, with a dot per page under them.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun IncognitoOnboardingPager(modifier: Modifier = Modifier, swipeItemsViewData: List<SwipeItemViewData>) {
    val pagerState = rememberPagerState()
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(count = swipeItemsViewData.size, state = pagerState) { index ->
            val item = swipeItemsViewData[index]
            IncognitoOnboardingSwipeItem(illustration = item.illustration, text = item.text)
        }
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = AppTheme.colors.accent,
            inactiveColor = AppTheme.colors.neutral
        )
    }
}
