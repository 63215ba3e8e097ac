/*
 * Wires the filtered visits feature: it builds a VisitsFilteredLoader whose repository reads the
 * paged member store, interactions, blocks and the contact filter service, and whose presenter
 * formats results into VisitsFilteredState. The presenter emits into a private MutableLiveData
 * that the module exposes read-only as results, so the loader and every observer share that one
 * holder.
 */
package visits.filtered

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.blockstore.ServiceBlockStore
import app.member.list.MemberListFormatter
import app.member.list.TimeElapsedFormatter
import app.visits.filtered.VisitsFilteredLoader
import app.visits.filtered.VisitsLoader
import app.visits.filtered2.VisitsFilteredRepositoryImpl
import api.endpoints.ContactFilterApi
import member.list.page.MemberPageStore
import member.list.page.MemberParserImpl
import visitspresentation.VisitsFilteredState
import visitspresentation.VisitsStateEmitter
import interactions.InteractionsStore

class VisitsFilteredModule(
    val pagedMemberStore: MemberPageStore,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val resources: android.content.res.Resources,
    private val contactFilterService: ContactFilterApi,
    private val timeElapsedFormatter: TimeElapsedFormatter
) {

    /**
     * postValue is the emit function, so states may be produced off the main thread; if several
     * are posted before the main thread runs, observers receive only the latest.
     */
    private val mutableResults = MutableLiveData<VisitsFilteredState>()
    val results: LiveData<VisitsFilteredState> = mutableResults

    /**
     * Must stay below mutableResults: property initializers run in declaration order and
     * createInteractor binds mutableResults::postValue.
     */
    val interactor: VisitsLoader = createInteractor()

    private fun createInteractor(): VisitsFilteredLoader = VisitsFilteredLoader(
        repository = VisitsFilteredRepositoryImpl(
            pagedMemberStoreReader = pagedMemberStore,
            interactionsStore = interactionsStore,
            blockStore = blockStore,
            memberParser = MemberParserImpl(),
			contactFilterService = contactFilterService
        ),
        presenter = VisitsStateEmitter(
            emit = mutableResults::postValue,
            viewDataFormatter = MemberListFormatter(
                resources = resources,
                timeFormatter = timeElapsedFormatter
            )
        )
    )

}
