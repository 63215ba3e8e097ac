/*
 * Receives the outcome of a submission: the loaded profile or its failure.
 */
package app.profile2

import net.jalvivia.android.ixlenor.profile.core.ProfileException

interface ProfileSubmitCallback {
    fun onSuccess(profile: Profile)
    fun onError(e: ProfileException)
}
