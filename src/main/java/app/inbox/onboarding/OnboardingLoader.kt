/*
 * Single-method hook with no arguments or result, called to start a load.
 */
package app.inbox.onboarding

fun interface OnboardingLoader {
    fun load()
}
