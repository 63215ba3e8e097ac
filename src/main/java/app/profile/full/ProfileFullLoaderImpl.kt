/*
 * Fetches a full profile synchronously from the repository and passes it to the presenter; a
 * ProfileFullUserException goes to onError, and other exceptions propagate.
 */
package app.profile.full

import net.jalvivia.android.user.profile.core.ProfileFullUserException

class ProfileFullLoaderImpl(
    private val presenter: ProfileFullPresenter,
    private val repository: ProfileFullRepository
) : ProfileFullLoader {

    override fun load() {
        try {
            val profile = repository.fetch()
            // Reached only if fetch returns, so onSuccess and onError never both fire.
            presenter.onSuccess(profile)
        } catch (exception: ProfileFullUserException) {
            presenter.onError(exception)
        }

    }
}
