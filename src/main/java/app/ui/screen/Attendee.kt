/*
 * Holds one attendee's profile fields, where Status merges account state with a blocked marker.
 */
package app.ui.screen

data class Attendee(
    val id: Int,
    val nickname: String? = null,
    val age: Int? = null,
    val isMale: Boolean,
    val picture: String?,
    val city: String? = null,
    val status: Status
) {

    enum class Status {
        ACTIVE, DISABLED, SUSPENDED, INVALID, IS_BLOCKED
    }

}
