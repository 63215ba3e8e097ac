/*
 * Wraps the list of formatted thematic announce items for the view.
 */
package app.format

data class ThematicAnnouncesViewState(
    val thematicAnnounces: List<PriraVanViewState>
)
