package filterscore

/** What loading the contact filters ends in. */
interface FiltersCallback {
    fun onError(throwable: Throwable)

    /** The filters are a paid option the member does not have. */
    fun onUnavailable(cause: Throwable)

    fun onSuccess(filters: contactfilter.core.ContactFiltersResult)
}
