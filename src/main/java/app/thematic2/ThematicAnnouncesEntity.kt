/*
 * Wraps the list of entries that PriraVanParser returns for one member.
 */
package app.thematic2

data class ThematicAnnouncesEntity(
    val thematicAnnouncesEntity: List<PriraVanEntity>
)
