/*
 * Assembles a criteria view model for the age filter. A referential source reads age items from
 * the secondary items of the referential lists and parses them with brand resources. A search
 * criteria repository reads the stored value under the same "age" key. A loader combines both and
 * hands the result to a presenter. The presenter's view posts each state into one MutableLiveData
 * that the view model also receives, so states the presenter emits reach the view model's
 * observers.
 */
package app.contactfilter2

import androidx.lifecycle.MutableLiveData
import api.endpoints.RefListApi
import app.brand.BrandResources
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
import referential.parse.ReferentialItemAgeParser
import kotlin.coroutines.CoroutineContext

internal class BrandAgeFilterSource(
    referentialListsService: RefListApi,
    brandResources: BrandResources,
    store: ProfileItemAccess,
    formatter: CriteriaFormatter,
    coroutineContext: CoroutineContext,
    membersService: MembersService
) : FilterViewModelSource {
    override val viewModel: CriteriaViewModel

    init {
        // This one instance is shared by the presenter's output and the view model's input, so
        // both ends hold the same object.
        val liveData = MutableLiveData<CriteriaState>()
        val referentialListsSource = ReferentialListsSource(
            service = referentialListsService,
            listSelector = BrandAgeItemsSelector,
            referentialItemParser = ReferentialItemAgeParser(brandResources),
            referentialListName = "age"
        )
        val criteriaRepository = SearchCriteriaRepository(
            store = store,
            referentialKey = "age",
            parser = ProfileItemParserImpl(),
            membersService = membersService
        )
        val criteriaPresenter = CriteriaPresenter(
            formatter = formatter,
            view = BrandAgePostValueFunction(liveData)
        )

        val criteriaLoader = CriteriaLoaderImpl(
            criteriaRepository = criteriaRepository,
            referentialItemRepository = referentialListsSource,
            presenter = criteriaPresenter
        )

        viewModel = CriteriaViewModel(coroutineContext, liveData, criteriaLoader)
    }

    class BrandAgePostValueFunction(
        private val liveData: MutableLiveData<CriteriaState>
    ) : ((CriteriaState) -> Unit) {

        override fun invoke(criteriaState: CriteriaState) {
            // postValue lets the presenter call from a background thread. If several states are
            // posted before the main thread runs, observers see only the last one.
            liveData.postValue(criteriaState)
        }
    }

    object BrandAgeItemsSelector : (JsonReferentialLists) -> Map<String, JsonProfileItem>? {
        override fun invoke(referentialLists: JsonReferentialLists) =
            referentialLists.me.secondaryItems
    }
}
