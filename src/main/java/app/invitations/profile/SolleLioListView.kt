package app.invitations.profile

import net.jalvivia.android.interactions.invitations.list.profile.core.SolleLioListException

/**
 * execute calls exactly one of these three methods per successful or handled run.
 */
interface SolleLioListView {
    /**
     * Shows the invitations list
     *
     * @param entities - the profile invitations entities
     */
    fun showInvitations(entities: SolleLioListEntity)

    /**
     * Shows the design when there is no invitation
     */
    fun showEmpty()

    /**
     * Shows the error design
     *
     * @param error - the error
     */
    fun showError(error: SolleLioListException)
}
