/*
 * Runs a password change synchronously and maps its outcome to a ModifyPasswordState for the view.
 */
package app.password

import app.password.state.ModifyPasswordState
import net.jalvivia.android.app.account.password.core.CannotModifyPasswordException
import net.jalvivia.android.app.account.password.core.ModifyPasswordError

class ModifyPasswordPresenter(
    val repository: PasswordRepository,
    val view: (ModifyPasswordState) -> Unit
) : ModifyPasswordAction {

    /**
     * Success is emitted only if modifyPassword returns. A CannotModifyPasswordException yields
     * Rejected with its message, a ModifyPasswordError yields Failed carrying the error, and any
     * other exception propagates to the caller.
     */
    override fun modify(request: ModifyPasswordRequest) {
        try {
            repository.modifyPassword(request)
            view(ModifyPasswordState.Success)
        } catch (cannotModifyPasswordException: CannotModifyPasswordException) {
            view(ModifyPasswordState.Rejected(cannotModifyPasswordException.errorMessage))
        } catch (modifyPasswordError: ModifyPasswordError) {
            view(ModifyPasswordState.Failed(modifyPasswordError))
        }
    }

}
