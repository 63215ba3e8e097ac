/*
 * Assembles a criteria view model for the filter named by key. The referential source reads items
 * from the search map of the referential lists and parses them generically. The search criteria
 * repository reads the stored value under the same key. A loader joins both and passes the result
 * to a presenter. That presenter posts each state into a MutableLiveData that the view model also
 * holds, so the presenter's output reaches the view model's observers.
 */
package app.contactfilter2

import androidx.lifecycle.MutableLiveData
import api.endpoints.RefListApi
import app.criteria.CriteriaLoaderImpl
import app.referential.ReferentialListsSource
import app.resources6.ProfileItemAccess
import criteria.presentation.CriteriaFormatter
import criteria.presentation.CriteriaPresenter
import criteria.presentation.CriteriaState
import criteria.presentation.CriteriaViewModel
import criteria.repository.ProfileItemParserImpl
import criteria.repository.SearchCriteriaRepository
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists
import net.jalvivia.android.api.xl.services.MembersService
import referential.parse.ReferentialItemParserImpl
import kotlin.coroutines.CoroutineContext

internal class KeyFilterSource(
    referentialListsService: RefListApi,
    store: ProfileItemAccess,
    key: String,
    formatter: CriteriaFormatter,
    coroutineContext: CoroutineContext,
    membersService: MembersService
) : FilterViewModelSource {
    override val viewModel: CriteriaViewModel

    init {
        val liveData = MutableLiveData<CriteriaState>()
        val referentialListsSource = ReferentialListsSource(
            service = referentialListsService,
            listSelector = KeyItemsSelector,
            referentialItemParser = ReferentialItemParserImpl(),
            referentialListName = key
        )
        // Key serves here as the referential key and above as the list name, so both sides refer
        // to the same criterion.
        val criteriaRepository = SearchCriteriaRepository(
            store = store,
            referentialKey = key,
            parser = ProfileItemParserImpl(),
            membersService = membersService
        )
        val criteriaPresenter = CriteriaPresenter(
            formatter = formatter,
            view = KeyPostValueFunction(liveData)
        )

        val criteriaLoader = CriteriaLoaderImpl(
            criteriaRepository = criteriaRepository,
            referentialItemRepository = referentialListsSource,
            presenter = criteriaPresenter
        )
        viewModel = CriteriaViewModel(coroutineContext, liveData, criteriaLoader)
    }

    class KeyPostValueFunction(
        private val liveData: MutableLiveData<CriteriaState>
    ) : (CriteriaState) -> Unit {

        override fun invoke(criteriaState: CriteriaState) {
            // postValue allows calls off the main thread. When several states are pending, only
            // the latest is delivered.
            liveData.postValue(criteriaState)
        }
    }

    object KeyItemsSelector : (JsonReferentialLists) -> Map<String, JsonProfileItem>? {
        override fun invoke(referentialLists: JsonReferentialLists) =
            referentialLists.me.search
    }
}
