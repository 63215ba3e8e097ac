package interactions.presentation

import app.profile4.ProfileInteractions

/**
 * What the profile's interaction bar shows for one member: the member's interactions with the
 * user, or the failure to read them.
 */
sealed class Interactions {
    data class Loaded(val interactions: ProfileInteractions) : Interactions()
    data class Error(val error: Throwable) : Interactions()
}
