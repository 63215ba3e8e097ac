/*
 * Source of the editable profile; load signals failure by throwing EditProfileException.
 */
package profile.edit

import app.profile.edit.EditProfile
import net.jalvivia.android.app.core.EditProfileException

interface EditProfileRepository2 {
    @Throws(EditProfileException::class)
    fun load():EditProfile
}
