package search.filters

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaItemViewData
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.search.criteria.CriteriaAdapter
import app.search.filters.SearchConfigurationState
import app.tracker.EventTracker
import app.ui.binding11.SearchFiltersBinding
import discovery.DiscoverCategory
import memberfilter.ChoiceOption
import memberfilter.FiltersCriteriasViewModel
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.search.filters.view.SearchDoubleRangeAgeView
import remoteconfig.RemoteConfigProvider
import search.SearchConfigurationViewModel

/**
 * The search criteria screen (route search/criteria): the age range and the more criteria of the
 * member's search, loaded from the search configuration; the submit button saves the filters of
 * the filtered feed, which is then reloaded, and closes the screen.
 */
class SearchFiltersFragment(
    private val tracker: EventTracker,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val appRouter: AppRouter,
    private val membersStore: MembersStore,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<SearchFiltersBinding>(SearchFiltersBinding::inflate) {

    private val configurationViewModel: SearchConfigurationViewModel by viewModels(factoryProducer = viewModelFactory)
    private val filtersViewModel: FiltersCriteriasViewModel by viewModels(factoryProducer = viewModelFactory)
    private val criteriaAdapter = CriteriaAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.openScreen(SearchFiltersAnalytics.ScreenNames.filtersScreenName)
        tracker.reportEvent(SearchFiltersAnalytics.ScreenNames.filtersScreenName, SearchFiltersAnalytics.EventNames.filtersDisplayEvent)
        binding.toolbar.setTitle(R.string.search_filters_title)
        binding.resultsList.adapter = criteriaAdapter
        binding.flipper.displayedChild = CHILD_LOADING

        configurationViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchConfigurationState.Success -> showConfiguration(state)
                is SearchConfigurationState.ErrorState -> binding.flipper.displayedChild = CHILD_ERROR
            }
        }
        binding.errorView.setOnClickListener { load() }
        binding.ageRangeView.listener = object : SearchDoubleRangeAgeView.OnRangeChangeListener {
            override fun onRangeChanged() {
                filtersViewModel.setAgeRange(binding.ageRangeView.getSelectedMinId(), binding.ageRangeView.getSelectedMaxId())
            }
        }
        binding.submitButton.setOnClickListener { submit() }
        load()
    }

    private fun load() {
        binding.flipper.displayedChild = CHILD_LOADING
        configurationViewModel.loadConfiguration()
        filtersViewModel.loadMemberFilters()
    }

    private fun showConfiguration(state: SearchConfigurationState.Success) {
        binding.ageRangeView.items = state.ageReferentialValues.map { (id, text) ->
            CriteriaItemViewData(id, text, id == state.seekMinAge || id == state.seekMaxAge, true)
        }
        criteriaAdapter.submitList(state.moreCriteriaList)
        binding.flipper.displayedChild = CHILD_CONTENT
    }

    private fun submit() {
        tracker.reportEvent(SearchFiltersAnalytics.ScreenNames.filtersScreenName, SearchFiltersAnalytics.EventNames.validateCtaEvent)
        filtersViewModel.saveMemberFilters { choice ->
            if (choice is ChoiceOption.SecondChoice) {
                membersStore.invalidate(DiscoverCategory.INFINITE_FILTERED)
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else {
                Toast.makeText(requireContext(), R.string.search_filters_save_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private companion object {
        const val CHILD_LOADING = 0
        const val CHILD_CONTENT = 1
        const val CHILD_ERROR = 2
    }
}
