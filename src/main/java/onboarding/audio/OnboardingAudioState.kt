package onboarding.audio

/**
 * Manages the state of the onboarding for Audio Profile
 */
class OnboardingAudioState(
    private val state: DisplayedFlag
) : PendingCheck {

    /**
     * Null counts as pending, just as false does, so a missing value still shows the onboarding.
     */
    override fun isPending(): Boolean = state.alreadyDisplayed != true

    override fun markDisplayed() {
        state.alreadyDisplayed = true
    }
}
