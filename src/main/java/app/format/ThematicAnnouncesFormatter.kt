/*
 * Declares the conversion of a parsed thematic announces entity into its view state.
 */
package app.format

import app.parse.profileref.ThematicAnnouncesEntity

interface ThematicAnnouncesFormatter {
    fun format(entity: ThematicAnnouncesEntity): ThematicAnnouncesViewState
}
