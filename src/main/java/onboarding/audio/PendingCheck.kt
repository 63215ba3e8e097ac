package onboarding.audio

/**
 * Keeps whether onboarding should show apart from how that fact is stored.
 */
interface PendingCheck {

    /**
     * Check if there is a pending onboarding to display.
     *
     * @return `true` if onboarding has not been watched yet, `false` otherwise
     */
    fun isPending(): Boolean

    /**
     * Mark the guidelines as seen
     */
    fun markDisplayed()
}
