package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun SwipeItemLambda1() {
    // Texts are fixed literals rather than string resources.
    GalbeZaOnboardingSwipeItem(text = "Augmentez vos chances de recevoir une réponse", onboardingText = "Faites vous remarquer !")
}
