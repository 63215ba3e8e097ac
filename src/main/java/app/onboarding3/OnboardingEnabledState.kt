/*
 * Receiver id plus whether the fetched member is male, set by isEligible.
 */
package app.onboarding3

data class OnboardingEnabled(
    val receiverId: String,
    val callerIsMale: Boolean
)
