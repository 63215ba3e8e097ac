/*
 * Source of the invitation count that OnboardingLoaderImpl reads.
 */
package app.inbox.onboarding

interface OnboardingRepository {

    fun getInvitationCount(): Int
}
