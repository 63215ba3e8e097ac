package display

/**
 * What the member screen tells its host about the member on display, filled once the profile is
 * loaded; empty before.
 */
data class MemberDisplayState(
    val aboId: String? = null,
    val nickname: String? = null,
    val isMemberMale: Boolean = false,
)
