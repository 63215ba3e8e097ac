package contactfilter7

/**
 * Represents if a user has access to a Contact Filter.
 */
data class ContactFilterAccess(
    /** User is eligible to use the feature. */
    val isEligible: Boolean = false,
    /** User has access to the feature. */
    val hasAccess: Boolean = false,
    /** Contact Filter is enabled by user. */
    val hasEnabled: Boolean = false
)
