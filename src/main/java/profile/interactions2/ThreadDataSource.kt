/*
 * Connects a profile interaction trigger to live data. The presenter chain posts results into the
 * private mutable holder, and callers observe them through the read-only interactions view.
 */
package profile.interactions2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.interaction.ProfileInteractionPresenter
import app.profile.interaction.ProfileInteractionTrigger
import app.profile4.ProfileInteractionsRepositoryImpl
import net.jalvivia.android.api.xl.services.MembersService
import interactions.presentation.Interactions
import interactions.presentation.InteractionsPresenter

class ThreadDataSource(private val membersService: MembersService) {
    private val mutableInteractions = MutableLiveData<Interactions>()
    val interactions: LiveData<Interactions> = mutableInteractions
    /**
     * This initialiser must stay below mutableInteractions, because property initialisers run top
     * to bottom and the presenter captures that holder.
     */
    val interactor: ProfileInteractionTrigger = createInteractor()
    private fun createInteractor(): ProfileInteractionTrigger = ProfileInteractionPresenter(
        InteractionsPresenter(mutableInteractions::postValue),
        ProfileInteractionsRepositoryImpl(membersService)
    )
}
