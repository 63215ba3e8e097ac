/*
 * Declares the contract for turning a ThematicAnnouncesEntity into its view state.
 */
package priravan

import app.thematic2.ThematicAnnouncesEntity

interface PriraVanFormatter {
    fun format(entity: ThematicAnnouncesEntity): ThematicAnnouncesViewState
}
