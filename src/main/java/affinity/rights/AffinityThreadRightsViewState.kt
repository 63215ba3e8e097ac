/*
 * The three outcomes of mapping: writable with view data, unavailable, or no rights with the
 * nickname.
 */
package affinity.rights

sealed class AffinityThreadRightsViewState {

    data class CanWrite(val viewData: AffinityThreadRightsViewData) : AffinityThreadRightsViewState()
    object Unavailable : AffinityThreadRightsViewState()
    data class NoRights(val nickname: String) : AffinityThreadRightsViewState()
}
