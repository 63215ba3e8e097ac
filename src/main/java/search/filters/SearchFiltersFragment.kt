package search.filters

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.CriteriaItemViewData
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import app.navigation.OptionKeys
import app.search.criteria.CriteriaAdapter
import app.search.filters.SearchConfigurationState
import app.search.filters.SearchCriteriaItem.SearchCriteriaViewData
import app.tracker.EventTracker
import app.ui.binding11.SearchFiltersBinding
import criteria.edit.Criteria
import criteria.edit.EditDoubleRangeCriteriaFragment
import criteria.edit.EditMultiCriteriaFragment
import discovery.DiscoverCategory
import memberfilter.ChoiceOption
import memberfilter.FiltersCriteriasViewModel
import memberfilter.FiltersViewState
import memberfilter.MemberFilters.Criterion
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.search.filters.view.SearchDoubleRangeAgeView
import remoteconfig.RemoteConfigProvider
import search.SearchConfigurationViewModel

/**
 * The search criteria screen (route search/criteria): the age range and the more criteria of the
 * member's search, loaded from the search configuration; the submit button saves the filters of
 * the filtered feed, which is then reloaded, and closes the screen. A criterion's row shows its
 * chosen values and, unless blocked, opens its choice (or range) dialog; the choice joins the filters.
 * A blocked row (no advanced criteria right) opens the pass's payment to a member who may buy one.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set on each criterion dialog as it attaches, a restored one included; its tag is the key.
        childFragmentManager.addFragmentOnAttachListener { _, dialog ->
            val key = dialog.tag ?: return@addFragmentOnAttachListener
            (dialog as? EditMultiCriteriaFragment)?.listener = object : EditMultiCriteriaFragment.Listener {
                override fun onChoicesSelected(choices: List<Int>) = filtersViewModel.updateMemberFilters(key to Criterion.IdCriterion(choices))
            }
            (dialog as? EditDoubleRangeCriteriaFragment)?.listener = object : EditDoubleRangeCriteriaFragment.Listener {
                override fun onRangeSelected(minId: Int, maxId: Int) = filtersViewModel.updateRangeFilters(key to Criterion.RangeCriterion(minId, maxId))
            }
        }
        super.onCreate(savedInstanceState)
    }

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
        filtersViewModel.liveData.observe(viewLifecycleOwner) {
            // The filters loaded after the configuration place the slider; later edits only refresh the criteria.
            val state = configurationViewModel.liveData.value as? SearchConfigurationState.Success
            if (state != null && binding.flipper.displayedChild == CHILD_LOADING) showConfiguration(state) else showCriteria()
        }
        criteriaAdapter.listener = { key, isBlocked, selected -> if (!isBlocked) editCriterion(key, selected) else openPass() }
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

    /** Waits for the filters; the slider shows their age range when it is not the default one, else the member's search age. */
    private fun showConfiguration(state: SearchConfigurationState.Success) {
        val filters = filtersViewModel.liveData.value ?: return
        val saved = (filters as? FiltersViewState.Loaded)?.data?.ageRange?.takeIf { it != filtersViewModel.defaultFilters.ageRange }
        binding.ageRangeView.items = state.ageReferentialValues.map { (id, text) ->
            CriteriaItemViewData(id, text, id == (saved?.min ?: state.seekMinAge) || id == (saved?.max ?: state.seekMaxAge), true)
        }
        showCriteria()
        binding.flipper.displayedChild = CHILD_CONTENT
    }

    /** The configuration's criteria, each with its values in the filters being edited. */
    private fun showCriteria() {
        val state = configurationViewModel.liveData.value as? SearchConfigurationState.Success ?: return
        val chosen = (filtersViewModel.liveData.value as? FiltersViewState.Loaded)?.data?.moreCriteria.orEmpty()
        criteriaAdapter.submitList(state.moreCriteriaList.map { item -> (item as? SearchCriteriaViewData)?.copy(selected = chosen[item.key]) ?: item })
    }

    private fun editCriterion(key: String, selected: Criterion?) {
        val state = configurationViewModel.liveData.value as? SearchConfigurationState.Success ?: return
        val item = state.moreCriteriaList.filterIsInstance<SearchCriteriaViewData>().find { it.key == key } ?: return
        if (childFragmentManager.findFragmentByTag(key) != null) return
        val button = getString(R.string.search_filters_criterion_apply)
        val dialog = if (item.isRange) {
            val range = selected as? Criterion.RangeCriterion
            EditDoubleRangeCriteriaFragment.create(Criteria.DoubleRange(item.title, item.values, button, range?.min, range?.max), state.advanceCriteriaTheme)
        } else {
            EditMultiCriteriaFragment.create(Criteria.Multi(item.title, item.values, button, (selected as? Criterion.IdCriterion)?.ids.orEmpty()), state.advanceCriteriaTheme)
        }
        dialog.show(childFragmentManager, key)
    }

    private fun openPass() {
        val state = configurationViewModel.liveData.value as? SearchConfigurationState.Success ?: return
        if (!state.couldPresentPaymentProcess) return
        tracker.reportEvent(SearchFiltersAnalytics.ScreenNames.filtersScreenName, SearchFiltersAnalytics.EventNames.passCtaEvent)
        startActivity(appRouter.productNavigation.product(OptionKeys.PASS_EXTRA))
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
