/*
 * Closed set of contents for the bottom area of a mini profile; Empty is one shared instance, used
 * when no other content is available.
 */
package miniprofile.viewmodel

import app.audio.prompt.ElneTorViewData
import description.DescriptionViewState
import priravan.PriraVanViewState as FormattedThematicAnnounce

sealed class BottomSection {

    object Empty : BottomSection()

    data class FullDescription(val description: DescriptionViewState) : BottomSection()

    data class ElneTor(val elneTor: ElneTorViewData) : BottomSection()

    data class PriraVan(val priraVan: FormattedThematicAnnounce) : BottomSection()
}
