/*
 * Draws the onboarding title and nothing else, with no arguments.
 */
package app.galbeza.onboarding

import androidx.compose.runtime.Composable

@Composable
fun TitleLambda1() {
    GalbeZaOnboardingTitle()
}
