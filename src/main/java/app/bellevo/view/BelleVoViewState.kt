/*
 * Lists the three states the presenter can push to its view.
 */
package app.bellevo.view

sealed class BelleVoViewState {

    data class CanWrite(val viewData: BelleVoMemberViewData) : BelleVoViewState()

    object ErrorState : BelleVoViewState()

    object Dismissed : BelleVoViewState()
}
