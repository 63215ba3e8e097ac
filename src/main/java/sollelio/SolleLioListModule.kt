/*
 * Builds the profile-list pipeline: a repository over the InvitationsStore and a presenter, both
 * handed to the interactor. When the interactor produces output, the presenter passes a
 * SolleLioListState to its callback, which posts it into mutableResult. Observers read it through
 * result.
 */
package sollelio

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invitations.profile.SolleLioListInteractor
import app.invitations.profile.SolleLioListInteractorImpl
import app.invitations.profile.SolleLioListRepository
import profile.SolleLioListView
import app.invitations.profilelist.SolleLioListPresenter
import app.invitations.profilelist.SolleLioListState
import invitation.profile.SolleLioListRepositoryImpl
import app.invitations.store.InvitationsStore

class SolleLioListModule(
    store: InvitationsStore,
    resources: Resources
) {

    /**
     * This is declared above interactor so that it is initialized before the presenter that posts
     * to it is built.
     */
    private val mutableResult = MutableLiveData<SolleLioListState>()

    /**
     * Exposes the same object as read-only LiveData, so only the presenter callback can change it.
     */
    val result: LiveData<SolleLioListState> = mutableResult

    val interactor: SolleLioListInteractor = createInteractor(
        createRepository(store),
        createPresenter(resources)
    )

    private fun createInteractor(
        repository: SolleLioListRepository,
        presenter: SolleLioListView
    ): SolleLioListInteractor = SolleLioListInteractorImpl(dataSource = presenter, repository = repository)

    private fun createPresenter(resources: Resources): SolleLioListView = SolleLioListPresenter(
        resources = resources,
        callback = { invitationsListState -> mutableResult.postValue(invitationsListState) }
    )

    private fun createRepository(store: InvitationsStore): SolleLioListRepository = SolleLioListRepositoryImpl(store)

}
