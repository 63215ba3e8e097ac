/*
 * Screen state for the profile announce; only a success case exists.
 */
package app.profile.announce

sealed class AnnounceState {

    data class Success(val announce: String) : AnnounceState()
}
