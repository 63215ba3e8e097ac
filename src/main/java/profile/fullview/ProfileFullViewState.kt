/*
 * The two outcomes a load can emit: Failure with no payload, or Profile carrying the view model.
 */
package profile.fullview

sealed class ProfileFullViewState {
    object Failure : ProfileFullViewState()

    data class Profile(val viewModel: ProfileFullUserViewModel) : ProfileFullViewState()
}
