package app.member.deactivation

/**
 * Both fields are nullable, so a song may have neither an id nor a type.
 */
internal data class ProfileSong(
    val id: String?,
    val type: String?
)
