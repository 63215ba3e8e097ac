/*
 * Holds the editable member-filter state for a screen and exposes it as LiveData of
 * FiltersViewState. loadMemberFilters fetches filters on ioContext, stores the server defaults and
 * the last loaded filters, and publishes Loaded or Error. The setters, update and remove methods
 * each copy the current Loaded filters with one field changed and republish them; they do nothing
 * while the state is not Loaded. The count and comparison methods measure the current filters
 * against defaultFilters or lastFilters, and saveMemberFilters sends the current filters back
 * through MembersService and reports the outcome through a callback.
 */
package memberfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.Response2
import app.onboarding.OnboardingRule
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

class FiltersCriteriasViewModel(
    private val ioContext: CoroutineContext,
    private val service: MembersService,
    private val remoteConfig: RemoteConfigProvider,
    private val onboardingRule: OnboardingRule,
    private val mutableLiveData: MutableLiveData<FiltersViewState> = MutableLiveData<FiltersViewState>()
) : ViewModel() {

    /**
     * Read-only view of mutableLiveData; every state change in this class goes through
     * mutableLiveData and is read back through this property.
     */
    val liveData: LiveData<FiltersViewState> = mutableLiveData

    /**
     * Set only by a successful loadMemberFilters; isSameAsLastFilters throws if it runs before
     * that while the state is Loaded.
     */
    lateinit var lastFilters: MemberFilters
    /**
     * Set only by a successful loadMemberFilters; resetFilters reads it without any state check,
     * so calling it before a successful load throws UninitializedPropertyAccessException.
     */
    lateinit var defaultFilters: DefaultFilters

    fun loadMemberFilters() {
        viewModelScope.launch {
            try {
                val filters = withContext(ioContext) {
                    val memberFilters: Response2<JsonMemberFilters?> = service.getMemberFilters()
                    // A failed response or a null body yields null, which leaves both lateinit
                    // fields untouched and maps to Error below; on success both fields are set
                    // before the Loaded state is published.
                    return@withContext memberFilters.takeIf { it.isSuccessful() }?.body?.let { jsonMemberFilters ->
                        defaultFilters = jsonMemberFilters.toDefaultFilters()
                        lastFilters = jsonMemberFilters.toFilters()
                        lastFilters
                    }
                }
                // Assigned back on the launching scope after withContext returns, so observers
                // receive the new state there rather than on ioContext.
                mutableLiveData.value = when (filters) {
                    null -> FiltersViewState.Error
                    else -> FiltersViewState.Loaded(filters)
                }
            } catch (exception: XlException) {
                // Only XlException is caught; any other exception from the service propagates out
                // of the coroutine.
                mutableLiveData.value = FiltersViewState.Error
            }
        }
    }

    /**
     * Adds one for each of the six scalar fields that differs from defaultFilters, plus one per
     * entry in moreCriteria. For example, with online and distance changed and two extra criteria,
     * the result is 1 + 1 + 2 = 4. It returns 0 when the state is not Loaded.
     */
    fun countActiveFilters(): Int {
        var count = 0
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            count += when {
                filters.online != defaultFilters.online -> 1
                else -> 0
            }
            count += when {
                filters.profileVerified != defaultFilters.profileVerified -> 1
                else -> 0
            }
            count += when {
                filters.ageRange != defaultFilters.ageRange -> 1
                else -> 0
            }
            count += when {
                filters.distance != defaultFilters.distance -> 1
                else -> 0
            }
            count += when {
                filters.place != defaultFilters.place -> 1
                else -> 0
            }
            count += when {
                filters.extendedMode != defaultFilters.extendedMode -> 1
                else -> 0
            }
            // every extra criterion counts as one active filter
            count += filters.moreCriteria.size
        }
        return count
    }

    fun hasMemberFiltered(display: (ToggleOption) -> Unit) {
        viewModelScope.launch {
            try {
                val hasCustomFilters = withContext(ioContext) {
                    val response: Response2<JsonFiltersStatus?> = service.getMemberFiltersStatus()
                    // A missing body, or a missing hasCustomFilters value, counts as false; the
                    // success flag is not checked here.
                    return@withContext response.body?.hasCustomFilters ?: false
                }
                display(
                    when (hasCustomFilters) {
                        true -> ToggleOption.OnChoice
                        else -> ToggleOption.OffChoice
                    }
                )
            } catch (exception: XlException) {
                // A service error is shown the same way as having no custom filters.
                display(ToggleOption.OffChoice)
            }
        }
    }

    fun isOptimizationEnabled(): Boolean {
        // The comparison with true treats a null result from the namespace lookup as disabled.
        return remoteConfig.getNamespace("feature-flip").getBoolean("h2l_search_optimization") == true
    }

    /**
     * Subtracting a key that is absent produces an equal map, but a new Loaded state is still
     * published.
     */
    fun removeMemberFilter(key: String) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    moreCriteria = filters.moreCriteria - key
                )
            )
        }
    }

    fun resetFilters() {
        // Rebuilds the filters from defaultFilters with no extra criteria, so isDefaultFilters is
        // true right afterwards.
        mutableLiveData.value = FiltersViewState.Loaded(
            MemberFilters(
                online = defaultFilters.online,
                profileVerified = defaultFilters.profileVerified,
                moreCriteria = emptyMap(),
                place = defaultFilters.place,
                distance = defaultFilters.distance,
                ageRange = defaultFilters.ageRange,
                extendedMode = defaultFilters.extendedMode
            )
        )
    }

    fun saveMemberFilters(display: (ChoiceOption) -> Unit) {
        viewModelScope.launch {
            try {
                // If the state is not Loaded, the block yields null, no request is sent, and the
                // callback receives FirstChoice.
                val response = withContext(ioContext) {
                    (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
                        if (isOptimizationEnabled() && !isDefaultFilters()) {
                            // Runs only when the flag is on and the filters differ from the
                            // defaults, and it runs before the save request, so it happens even if
                            // that request then fails.
                            onboardingRule.markExploreFiltersUsed()
                        }
                        service.putMemberFilters(filters.toPutFilters())
                    }
                }
                // SecondChoice means the save succeeded; FirstChoice covers an unsuccessful
                // response, a null response and an XlException.
                display(
                    when (response?.isSuccessful()) {
                        true -> ChoiceOption.SecondChoice
                        else -> ChoiceOption.FirstChoice
                    }
                )
            } catch (exception: XlException) {
                display(ChoiceOption.FirstChoice)
            }
        }
    }

    /**
     * Adding a pair whose key already exists replaces that key's criterion, so the map never holds
     * more than one criterion per key.
     */
    fun updateMemberFilters(pair: Pair<String, MemberFilters.Criterion.IdCriterion>) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    moreCriteria = filters.moreCriteria + pair
                )
            )
        }
    }

    fun updateRangeFilters(pair: Pair<String, MemberFilters.Criterion.RangeCriterion>) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    moreCriteria = filters.moreCriteria + pair
                )
            )
        }
    }

    /**
     * Unlike countActiveFilters, this requires moreCriteria to be empty rather than comparing it
     * to a default. It returns false when the state is not Loaded.
     */
    fun isDefaultFilters(): Boolean {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            return filters.ageRange == defaultFilters.ageRange &&
                    filters.distance == defaultFilters.distance &&
                    filters.online == defaultFilters.online &&
                    filters.profileVerified == defaultFilters.profileVerified &&
                    filters.place == defaultFilters.place &&
                    filters.moreCriteria.isEmpty() &&
                    filters.extendedMode == defaultFilters.extendedMode
        }
        return false
    }

    /**
     * Compares moreCriteria by map equality with the snapshot taken at load time, so adding and
     * then removing the same criterion compares as the same. It returns false when the state is
     * not Loaded.
     */
    fun isSameAsLastFilters(): Boolean {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            return filters.ageRange == lastFilters.ageRange &&
                    filters.distance == lastFilters.distance &&
                    filters.online == lastFilters.online &&
                    filters.profileVerified == lastFilters.profileVerified &&
                    filters.place == lastFilters.place &&
                    filters.moreCriteria == lastFilters.moreCriteria &&
                    filters.extendedMode == lastFilters.extendedMode
        }
        return false
    }

    /**
     * The min and max values are stored as given; the order of the bounds is not checked.
     */
    fun setAgeRange(min: Int, max: Int) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    ageRange = MemberFilters.Criterion.RangeCriterion(
                        min = min,
                        max = max
                    )
                )
            )
        }
    }

    fun setPlace(place: Place) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    place = place
                )
            )
        }
    }

    /**
     * Stores the count as the distance field of the filters.
     */
    fun setCount(count: Int) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    distance = count
                )
            )
        }
    }

    /**
     * Stores the flag as extendedMode in the filters.
     */
    fun setExtraFlag(enabled: Boolean) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    extendedMode = enabled
                )
            )
        }
    }

    /**
     * Stores the flag as online in the filters.
     */
    fun setPrimaryFlag(enabled: Boolean) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    online = enabled
                )
            )
        }
    }

    /**
     * Stores the flag as profileVerified in the filters.
     */
    fun setSecondaryFlag(enabled: Boolean) {
        (liveData.value as? FiltersViewState.Loaded)?.let { (filters) ->
            mutableLiveData.value = FiltersViewState.Loaded(
                filters.copy(
                    profileVerified = enabled
                )
            )
        }
    }
}
