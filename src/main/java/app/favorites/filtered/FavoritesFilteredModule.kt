/*
 * Wires the filtered favorites screen together. It builds a repository over the paged member
 * store, interactions, block store and contact filter service, and a formatter that turns members
 * into view data. It also builds a state presenter that posts its results into a LiveData. The
 * loader exposed as interactor drives the repository and the presenter, and callers observe state
 * to receive what it produces.
 */
package app.favorites.filtered

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import app.blockstore.ServiceBlockStore
import app.member.list.MemberListFormatter
import app.member.list.TimeElapsedFormatter
import favorites.load.FavoritesFilteredPresenter
import favorites.load.FavoritesLoader
import favorites.repository.FavoritesFilteredRepositoryImpl
import favorites.presentation.FavoritesFilteredState
import favorites.presentation.FavoritesFilteredStatePresenter
import member.list.page.MemberPageStore
import member.list.page.MemberParserImpl
import interactions.InteractionsStore

class FavoritesFilteredModule(
    val pagedMemberStore: MemberPageStore,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val contactFilterService: ContactFilterApi,
    private val timeElapsedFormatter: TimeElapsedFormatter
) {

    /**
     * Only the presenter writes here, through postValue, so updates may arrive from a background
     * thread; outside code sees only the read-only state.
     */
    private val mutableState = MutableLiveData<FavoritesFilteredState>()
    val state: LiveData<FavoritesFilteredState> = mutableState


    /**
     * This is built once at construction. Because mutableState is declared above it, mutableState
     * is already initialized when createInteractor captures mutableState::postValue.
     */
    val interactor: FavoritesLoader = createInteractor()

    private fun createInteractor(): FavoritesFilteredPresenter {
        val repository = FavoritesFilteredRepositoryImpl(
            pagedMemberStoreReader = pagedMemberStore,
            interactionsStore = interactionsStore,
            blockStore = blockStore,
            memberParser = MemberParserImpl(),
            contactFilterService = contactFilterService
        )

        val favoritesFilteredStateMapper = MemberListFormatter(
            resources = resources,
            timeFormatter = timeElapsedFormatter
        )


        val presenter = FavoritesFilteredStatePresenter(
            onStateChange = mutableState::postValue,
            favoritesFilteredStateMapper = favoritesFilteredStateMapper
        )

        return FavoritesFilteredPresenter(
            repository = repository,
            presenter = presenter
        )
    }
}
