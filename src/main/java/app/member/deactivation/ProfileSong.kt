package app.member.deactivation

/**
 * Both fields are nullable, so a song may have neither an id nor a type.
 */
data class ProfileSong(
    val id: String?,
    val type: String?
)

/** The same song link under the names the profile screens use. */
typealias Song = ProfileSong
typealias SongData = ProfileSong
typealias SpotifyLink = ProfileSong
