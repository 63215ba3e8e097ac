/*
 * Loads the editable profile from the repository and passes it to the view, or passes the failure
 * instead.
 */
package profile.edit

import net.jalvivia.android.app.core.EditProfileException

class EditProfileInteractor(
        private val presenter: EditProfileView,
        private val repository: EditProfileRepository2
)
    : EditProfileAction {

    override fun execute() {
        try {
            presenter.onSuccess(repository.load())
        } catch (e : EditProfileException){
            presenter.onError(e)
        }
    }
}
