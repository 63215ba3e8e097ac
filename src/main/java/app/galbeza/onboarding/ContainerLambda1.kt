/*
 * Composable that only renders the onboarding title and takes no parameters.
 */
package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun ContainerLambda1() {
    GalbeZaOnboardingTitle()
}
