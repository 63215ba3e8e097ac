/*
 * Receives either the fetched interactions or the failure that prevented them.
 */
package app.profile.interaction

import app.profile4.ProfileInteractions

interface ProfileInteractionView {

    fun showResult(result: ProfileInteractions)

    fun showError(error: Throwable)

}
