/*
 * Source of the current profile, which can fail with ProfileException.
 */
package app.profile2

import net.jalvivia.android.ixlenor.profile.core.ProfileException

interface ProfileRepository {
    @Throws(ProfileException::class)
    fun getProfile(): Profile
}
