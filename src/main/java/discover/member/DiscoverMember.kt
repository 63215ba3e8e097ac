/*
 * Immutable value type holding one member's profile fields, with value-based equality.
 */
package discover.member

data class DiscoverMember(
    val id: String,
    val age: Int,
    val nickname: String,
    val cityName: String,
    val online: Boolean,
    val pictureUrl: String?,
    val isMale: Boolean
)
