package oc1

/**
 * A member as a feedback message names them; isMember picks the message's gendered form.
 */
data class SimpleMember(
    val name: String,
    val isMember: Boolean
)
