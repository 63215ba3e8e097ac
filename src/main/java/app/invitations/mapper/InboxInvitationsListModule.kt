/*
 * Wires the inbox invitations list pipeline. A repository is built over the store and remote
 * config, and a presenter posts view states into the state LiveData. An interactor joins both with
 * the account gateway. The init block builds them in that order because the interactor needs the
 * repository and presenter, and callers read state and interactor once construction is done.
 */
package app.invitations.mapper

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.invitation.InboxInvitationsPresenter
import app.invitation.InboxInvitationsListViewState
import app.invitations.store.InvitationsStore
import account.AccountGateway
import inbox.InboxInvitationsListInteractor
import inbox.InboxInvitationsListLoader
import inbox.InboxInvitationsListPresenter
import inbox.InboxInvitationsRepository
import invitations2.ServiceInboxInvitationsListRepository
import remoteconfig.RemoteConfigProvider

class InboxInvitationsListModule(
    store: InvitationsStore,
    remoteConfig: RemoteConfigProvider,
    resources: Resources,
    accountGateway: AccountGateway
) {
    /**
     * The view model factory passes this same LiveData to the list view model, so presenter output
     * and the view model's direct posts both land here.
     */
    val state = MutableLiveData<InboxInvitationsListViewState>()
    val interactor: InboxInvitationsListLoader

    init {
        val inboxInvitationsListRepository = createRepository(
            store = store, remoteConfig = remoteConfig
        )
        // state is declared above the init block, so it is already assigned before the presenter's
        // listener can post to it.
        val inboxInvitationsListPresenter = createPresenter(resources)
        interactor = createInteractor(
            repository = inboxInvitationsListRepository,
            presenter = inboxInvitationsListPresenter,
            accountGateway = accountGateway
        )
    }

    private fun createInteractor(
        repository: InboxInvitationsRepository,
        presenter: InboxInvitationsListPresenter,
        accountGateway: AccountGateway
    ): InboxInvitationsListLoader {
        return InboxInvitationsListInteractor(
            presenter = presenter,
            accountGateway = accountGateway,
            repository = repository
        )
    }

    /**
     * postValue lets the presenter deliver from a background thread.
     */
    private fun createPresenter(resources: Resources): InboxInvitationsListPresenter {
        return InboxInvitationsPresenter(
            outputListener = { output -> state.postValue(output) },
            resources = resources
        )
    }

    /**
     * Builds the repository backed by the store and remote config.
     */
    private fun createRepository(
        store: InvitationsStore,
        remoteConfig: RemoteConfigProvider
    ): InboxInvitationsRepository {
        return ServiceInboxInvitationsListRepository(
            store = store,
            remoteConfig = remoteConfig
        )
    }
}
