/*
 * Assembles a criteria view model for a profile filter named by key. Referential items come from
 * the profile map of the referential lists and are parsed generically under list name key. The
 * current value comes from a profile criteria repository backed by a ProfileItemStore under the
 * same key. A loader combines both and sends the result to a presenter. Its view posts each state
 * into a MutableLiveData that the view model also holds, linking presenter output to the view
 * model.
 */
package app.contactfilter2

import androidx.lifecycle.MutableLiveData
import api.endpoints.RefListApi
import app.criteria.CriteriaLoaderImpl
import app.referential.ReferentialListsSource
import app.resources6.ProfileItemStore
import criteria.presentation.CriteriaFormatter
import criteria.presentation.CriteriaPresenter
import criteria.presentation.CriteriaState
import criteria.presentation.CriteriaViewModel
import criteria.repository.ProfileCriteriaRepository
import criteria.repository.ProfileItemParserImpl
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists
import net.jalvivia.android.api.xl.services.MembersService
import referential.parse.ReferentialItemParserImpl
import kotlin.coroutines.CoroutineContext

class ReferentialListsFilterSource(
    referentialListsService: RefListApi,
    store: ProfileItemStore,
    key: String,
    formatter: CriteriaFormatter,
    coroutineContext: CoroutineContext,
    membersService: MembersService
) : FilterViewModelSource {
    override val viewModel: CriteriaViewModel

    init {
        // The same instance goes to the presenter's view and to the view model below.
        val liveData = MutableLiveData<CriteriaState>()
        val referentialListsSource = ReferentialListsSource(
            service = referentialListsService,
            listSelector = ReferentialListsItemsSelector,
            referentialItemParser = ReferentialItemParserImpl(),
            referentialListName = key
        )
        val criteriaRepository = ProfileCriteriaRepository(
            store = store,
            referentialKey = key,
            parser = ProfileItemParserImpl(),
            membersService = membersService
        )
        val criteriaPresenter = CriteriaPresenter(
            formatter = formatter,
            view = ReferentialListsPostValueFunction(liveData)
        )

        val criteriaLoader = CriteriaLoaderImpl(
            criteriaRepository = criteriaRepository,
            referentialItemRepository = referentialListsSource,
            presenter = criteriaPresenter
        )
        viewModel = CriteriaViewModel(coroutineContext, liveData, criteriaLoader)
    }

    class ReferentialListsPostValueFunction(
        private val liveData: MutableLiveData<CriteriaState>
    ) : (CriteriaState) -> Unit {

        override fun invoke(criteriaState: CriteriaState) {
            // postValue can be called from any thread, and pending states collapse to the newest.
            liveData.postValue(criteriaState)
        }
    }

    object ReferentialListsItemsSelector : (JsonReferentialLists) -> Map<String, JsonProfileItem>? {
        override fun invoke(referentialLists: JsonReferentialLists) = referentialLists.me.profile
    }
}
