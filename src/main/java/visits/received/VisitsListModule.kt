/*
 * Assembles the received-visits list. The interactor is one ElsaDexLoader that combines a
 * repository over the member, interaction and block stores with a presenter, plus the counter,
 * ElsaDex and eligibility dependencies. The presenter posts each VisitsState it produces into
 * stateLiveData, which is exposed read-only as state, so calling interactor.get() is what updates
 * state. The interactor is built once, at construction.
 */
package visits.received

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.blockstore.ServiceBlockStore
import interactions.InteractionsStore
import app.member.list.MemberListFormatter
import app.member.list.TimeElapsedFormatter
import app.visits.VisitsListRepositoryImpl
import app.visits.ui.VisitsState
import app.visits.ui.VisitsStatePresenter
import eligibility.EligibilityChecker
import member.list.page.MemberPageStore
import member.list.page.MemberParserImpl
import member.model.CountSource
import elsadex.get.presentation.ElsaDexLoadable
import elsadex.get.presentation.ElsaDexLoader
import lanmeria.ElsaDexRepository

class VisitsListModule(
    val pagedMemberStore: MemberPageStore,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val resources: Resources,
    private val timeElapsedFormatter: TimeElapsedFormatter,
    private val counterRepository: CountSource,
    private val elsaDexRepository: ElsaDexRepository,
    private val eligibilityChecker: EligibilityChecker,
) {

    /**
     * Fed with postValue, so states may come from a background thread and reach observers on the
     * main thread. If several are posted before dispatch, only the last one is delivered.
     */
    private val stateLiveData = MutableLiveData<VisitsState>()
    val state: LiveData<VisitsState> = stateLiveData
    /**
     * createInteractor builds a new loader on every call; this property keeps the single instance
     * that the view model factory hands out.
     */
    val interactor: ElsaDexLoadable = createInteractor()

    fun createInteractor(): ElsaDexLoadable {
        return ElsaDexLoader(
            VisitsListRepositoryImpl(
                pagedMemberStore,
                interactionsStore,
                blockStore,
                MemberParserImpl()
            ),
            VisitsStatePresenter(
                { state -> stateLiveData.postValue(state) },
                resources,
                MemberListFormatter(resources, timeElapsedFormatter)
            ),
            counterRepository,
            elsaDexRepository,
            eligibilityChecker
        )
    }
}
