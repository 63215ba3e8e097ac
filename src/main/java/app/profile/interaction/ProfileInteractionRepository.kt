/*
 * Contract for loading a member's interactions, which signals failure by throwing
 * ProfileInteractionsException.
 */
package app.profile.interaction

import app.profile4.ProfileInteractions
import net.jalvivia.android.common.profile.interactions.core.ProfileInteractionsException

interface ProfileInteractionRepository {
    @Throws(ProfileInteractionsException::class)
    fun fetchInteraction(aboId: String): ProfileInteractions
}
