/*
 * Performs the password change, returning new access tokens or throwing one of the two declared
 * exceptions.
 */
package app.password

import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.app.account.password.core.CannotModifyPasswordException
import net.jalvivia.android.app.account.password.core.ModifyPasswordError

interface PasswordRepository {

    @Throws(ModifyPasswordError::class, CannotModifyPasswordException::class)
    fun modifyPassword(request: ModifyPasswordRequest): JsonAccessTokens

}
