package app.onboarding

/**
 * The discover tooltips shown to a member who arrives from profile capture: first [Welcome]
 * (filters tab), then [Finished] (affinity tab), then [None].
 */
enum class OnboardingScreen {
    Welcome,
    Finished,
    None
}
