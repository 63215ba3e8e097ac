package app.callback3

/**
 * The member's incognito mode: whether their offer allows it, and if so whether it is on.
 */
data class IncognitoStatus(
    val eligible: Boolean,
    val active: Boolean = false
)
