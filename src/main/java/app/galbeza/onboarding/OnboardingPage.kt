package app.galbeza.onboarding

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** One page of the super message onboarding: its title and body, drawn as a swipe item. */
data class OnboardingPage(@StringRes val title: Int, @StringRes val body: Int) {

    @Composable
    fun drawPage(title: String, body: String) = GalbeZaOnboardingSwipeItem(title = title, subTitle = body)
}
