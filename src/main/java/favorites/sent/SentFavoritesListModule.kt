/*
 * Builds the chain that loads the sent favorites list and exposes its results as LiveData. A
 * FavoritesSentListRepositoryImpl reads from the page store, interactions and block store, a
 * FavoritesListPresenterImpl receives postedState::postValue as its output, and BoostPromoLoader
 * joins both with the count, ElsaDex, eligibility and account sources. Callers start loading
 * through interactor and observe state.
 */
package favorites.sent

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.blockstore.ServiceBlockStore
import app.favorites2.FavoritesListPresenterImpl
import app.favorites2.FavoritesState
import app.member.list.MemberListFormatter
import app.member.list.TimeElapsedFormatter
import account.AccountGateway
import boost3.BoostPromoLoader
import boost3.BoostPromoSource
import eligibility.EligibilityChecker
import favorites.FavoritesSentListRepositoryImpl
import member.list.page.MemberPageStore
import member.list.page.MemberParserImpl
import member.model.CountSource as CountRepository
import lanmeria.ElsaDexRepository
import interactions.InteractionsStore

/**
 * Wires the repository, presenter and interactor behind the sent favorites list.
 */
class SentFavoritesListModule(
    val pagedMemberStore: MemberPageStore,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val timeElapsedFormatter: TimeElapsedFormatter,
    private val counterRepository: CountRepository,
    private val elsaDexRepository: ElsaDexRepository,
    private val eligibilityChecker: EligibilityChecker,
    private val accountGateway: AccountGateway,
) {
    /**
     * Fed through postValue, so the presenter may publish from background threads, and exposed
     * read-only as state.
     */
    private val postedState: MutableLiveData<FavoritesState> = MutableLiveData()

    val state: LiveData<FavoritesState> = postedState

    /**
     * Must stay below postedState, because createInteractor captures postedState::postValue and
     * would otherwise see it still unset.
     */
    val interactor: BoostPromoSource = createInteractor()

    /**
     * Each call builds a new repository, presenter and loader, and all of them post into the same
     * postedState.
     */
    fun createInteractor(): BoostPromoSource {
        val memberParser = MemberParserImpl()
        val dataSource =
            FavoritesSentListRepositoryImpl(pagedMemberStore, interactionsStore, blockStore, memberParser)
        val view =
            FavoritesListPresenterImpl(
                postedState::postValue,
                resources,
                MemberListFormatter(resources, timeElapsedFormatter),
            )
        return BoostPromoLoader(
            dataSource,
            view,
            counterRepository,
            elsaDexRepository,
            eligibilityChecker,
            accountGateway,
        )
    }
}
