/*
 * Loads the profile from the repository and reports it to the callback, turning a ProfileException
 * into an error callback.
 */
package app.profile2

import net.jalvivia.android.ixlenor.profile.core.ProfileException

class ProfileSubmitUseCase(
    private val repository: ProfileRepository,
    private val presenter: ProfileSubmitCallback
) : ProfileSubmit {

    override fun submit() {
        try  {
            presenter.onSuccess(repository.getProfile())
        } catch (e: ProfileException) {
            presenter.onError(e)
        }
    }

}
