/*
 * Holds the text shown for the inbox invitation onboarding count.
 */
package invitations4

data class InboxInvitationOnboardingViewModel(
    val stringToDisplay: String
)
