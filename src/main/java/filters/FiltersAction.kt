/*
 * Sealed set of outcomes a filter load can report to the view.
 */
package filters

sealed class FiltersAction {

    data class ContactFilters(val filters: FiltersViewData) : FiltersAction()

    object LoadFailed : FiltersAction()

    object Unavailable : FiltersAction()

}
