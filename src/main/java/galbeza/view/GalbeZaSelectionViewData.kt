/*
 * Bundles the selectable members, the preselected index and the next renewal time.
 */
package galbeza.view

import java.time.OffsetDateTime

data class GalbeZaSelectionViewData(
    val members: List<MemberViewData>,
    val defaultSelectedPosition: Int,
    val nextRenewal: OffsetDateTime
)
