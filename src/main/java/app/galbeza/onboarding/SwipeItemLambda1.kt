/*
 * Renders one onboarding swipe item with fixed French title and subtitle text.
 */
package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun SwipeItemLambda1() {
    GalbeZaOnboardingSwipeItem(subTitle = "Augmentez vos chances de recevoir une réponse", title = "Faites vous remarquer !")
}
