package memberfilter

/**
 * Empty has nothing to show. Success wraps loaded filters, read through getData.
 */
sealed class FiltersViewState {

    object Empty : FiltersViewState()

    data class Success(private val data: MemberFilters) : FiltersViewState() {

        fun getData() = data

    }
}
