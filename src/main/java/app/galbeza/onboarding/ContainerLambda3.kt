package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun ContainerLambda3() {
    // Both callbacks do nothing and the first page is the usual one, so this is a static render only.
    GalbeZaOnboardingContainer(onUpPressed = {  }, onCtaPressed = {  }, isAlternate = false)
}
