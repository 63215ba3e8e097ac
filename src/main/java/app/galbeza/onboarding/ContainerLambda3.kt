package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun ContainerLambda3() {
    // Both callbacks do nothing and loading is off, so this is a static render only.
    GalbeZaOnboardingContainer(onPurchaseClick = {  }, onDismissClick = {  }, isLoading = false)
}
