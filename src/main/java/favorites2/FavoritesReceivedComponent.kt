/*
 * Builds the received-favorites screen's loader and the state stream it fills. A BoostPromoLoader
 * gets a repository built over the page, interaction and block stores, and a presenter whose only
 * output is postValue on one MutableLiveData. Consumers trigger loads through getInteractor and
 * read results through getLiveData, so both sides meet at that single LiveData. Because postValue
 * is used, the presenter may emit from any thread; values reach observers on the main thread, and
 * rapid posts may collapse to the last one.
 */
package favorites2

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.AccountGateway
import app.blockstore.ServiceBlockStore
import app.member.list.MemberListFormatter
import app.member.list.TimeElapsedFormatter
import boost3.BoostPromoLoader
import boost3.BoostPromoSource
import eligibility.EligibilityChecker
import favorites.received.FavoritesReceivedListRepositoryImpl
import member.list.page.MemberPageStore
import member.model.CountSource
import member.list.page.MemberParserImpl
import lanmeria.ElsaDexRepository
import app.favorites2.FavoritesListPresenterImpl as FavoritesReceivedView
import app.favorites2.FavoritesState
import interactions.InteractionsStore

class FavoritesReceivedComponent(
    private val pagedMemberStore: MemberPageStore,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val timeElapsedFormatter: TimeElapsedFormatter,
    private val counterRepository: CountSource,
    private val elsaDexRepository: ElsaDexRepository,
    private val eligibilityChecker: EligibilityChecker,
    private val accountGateway: AccountGateway
) {

    private val mutableLiveData: MutableLiveData<FavoritesState> = MutableLiveData()
    /**
     * Same object as mutableLiveData, typed read-only so callers can observe but not post.
     */
    private val liveData: LiveData<FavoritesState> = mutableLiveData
    /**
     * Must stay below mutableLiveData: initializers run top to bottom, and createInteractor binds
     * to that field.
     */
    private val interactor: BoostPromoSource = createInteractor()

    val getInteractor: BoostPromoSource
        get() {
            return interactor
        }

    fun getLiveData(): LiveData<FavoritesState> {
        return liveData
    }

    /**
     * Returns the store the loader's repository reads, so the view model and the loader share one
     * page source.
     */
    fun getPagedMemberStore(): MemberPageStore {
        return pagedMemberStore
    }

    private fun createInteractor(): BoostPromoSource {
        return BoostPromoLoader(
            FavoritesReceivedListRepositoryImpl(
                pagedMemberStore,
                interactionsStore,
                blockStore,
                MemberParserImpl(),
            ),
            presenter = FavoritesReceivedView(
                view = mutableLiveData::postValue,
                resources = resources,
                memberListFormatter = MemberListFormatter(resources, timeElapsedFormatter),
            ),
            counterRepository = counterRepository,
            elsaDexRepository = elsaDexRepository,
            eligibilityChecker = eligibilityChecker,
            accountGateway = accountGateway,
        )
    }
}
