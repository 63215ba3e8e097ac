/*
 * Models the screen as not yet loaded, as empty until the next renewal, or as showing members to
 * pick from.
 */
package galbeza.view

import java.time.OffsetDateTime

sealed class GalbeZaViewState {
    object Initial : GalbeZaViewState()
    data class Empty(val nextRenewal: OffsetDateTime) : GalbeZaViewState()
    data class Content(val viewData: GalbeZaSelectionViewData) : GalbeZaViewState()
}
