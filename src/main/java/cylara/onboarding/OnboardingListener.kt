/*
 * Callback the onboarding dialog calls when the leave view is tapped.
 */
package cylara.onboarding

interface OnboardingListener {
    fun onLeave()
}
