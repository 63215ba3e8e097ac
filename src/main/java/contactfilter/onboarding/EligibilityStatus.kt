package contactfilter.onboarding

/**
 * Represent the status of the user.
 * It can be eligible to get the Contact Filter feature or simply possess it.
 *
 */
enum class EligibilityStatus {
    /**
     * The user already has the Contact Filter feature.
     */
    HAS_ACCESS,
    ELIGIBLE_OPT_ZEN,
    ELIGIBLE_PASS
}
