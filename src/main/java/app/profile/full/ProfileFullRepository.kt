/*
 * Supplies a full profile; @Throws declares ProfileFullUserException, which the loader catches.
 */
package app.profile.full

import kotlin.jvm.Throws
import net.jalvivia.android.user.profile.core.ProfileFullUserException

interface ProfileFullRepository {

    @Throws ( ProfileFullUserException::class )
    fun fetch(): ProfileFullUser

}
