package app.onboarding

/**
 * What the member has already been shown or has done, kept between sessions.
 */
interface OnboardingState {
    /** Set when discover is opened at the end of profile capture. */
    var fromIxleNor: Boolean

    /** The last onboarding screen the member closed, or null before the first. */
    var closedScreen: OnboardingScreen?

    var exploreFiltersUsed: Boolean

    /** False until the rollout communication popup was shown. */
    var welviVelShown: Boolean?
}
