package contactfilter.onboarding

/**
 * The user's choice between opting in to Zen mode and passing (not activating it).
 */
enum class OptZenChoice {
    /**
     * Declined Zen mode, so the feature is not activated.
     */
    PASS,
    OPT_ZEN
}
