/*
 * Builds and owns the invitations list pipeline. A repository over the store and a presenter feed
 * an interactor. The presenter's output is posted into a private MutableLiveData that is exposed
 * read-only, so consumers of this module observe states the interactor produces. One module
 * instance holds one interactor and one LiveData.
 */
package drariRex

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invitations.profile.SolleLioListInteractor
import app.invitations.profile.SolleLioListInteractorImpl
import app.invitations.profile.SolleLioListRepository
import app.invitations.profile.SolleLioListView
import app.invitations.profilelist.SolleLioListPresenter
import app.invitations.profilelist.SolleLioListState
import app.invitations.store.InvitationsStore
import invitation.profile.SolleLioListRepositoryImpl

class InvitationsListModule(store: InvitationsStore, resources: Resources){

    /**
     * Only the presenter callback writes here, so outside code can observe the state but not set
     * it.
     */
    private val mutableInvitations: MutableLiveData<SolleLioListState> = MutableLiveData()
    /**
     * The same object as mutableInvitations, typed as read-only LiveData.
     */
    val invitations: LiveData<SolleLioListState> = mutableInvitations

    val interactor: SolleLioListInteractor

    /**
     * Order matters: the interactor needs both the repository and the view, so those two are built
     * first.
     */
    init {
        val repository = createRepository(store)
        val view = createPresenter(resources)
        interactor = createInteractor(repository, view)
    }

    private fun createRepository(store: InvitationsStore): SolleLioListRepository {
        return SolleLioListRepositoryImpl(store)
    }

    private fun createPresenter(resources: Resources): SolleLioListView {
        // postValue can be called from any thread and delivers on the main thread. If several
        // states are posted before delivery, observers get only the last one.
        return SolleLioListPresenter(resources) { mutableInvitations.postValue(it) }
    }

    private fun createInteractor(
        repository: SolleLioListRepository,
        presenter: SolleLioListView
    ): SolleLioListInteractor {
        // The presenter goes first here, then the repository, the reverse of this method's own
        // parameter order.
        return SolleLioListInteractorImpl(presenter, repository)
    }
}
