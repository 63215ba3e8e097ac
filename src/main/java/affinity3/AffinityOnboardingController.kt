/*
 * Marks the onboarding as dismissed by writing true into the shared state.
 */
package affinity3

class AffinityOnboardingController(
    private val affinityOnboardingState: AffinityOnboardingState
) {
    fun dismiss() {
        affinityOnboardingState.dismissed = true
    }
}
