package memberfilter

/**
 * Error has nothing to show. Loaded wraps loaded filters.
 */
sealed class FiltersViewState {

    object Error : FiltersViewState()

    data class Loaded(val data: MemberFilters) : FiltersViewState()
}
