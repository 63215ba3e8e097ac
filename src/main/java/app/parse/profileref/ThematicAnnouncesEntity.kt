/*
 * Wrapper for the configured thematic announce entries, one per recognised type.
 */
package app.parse.profileref

data class ThematicAnnouncesEntity(
    val thematicAnnouncesEntity : List<PriraVanEntity>
)
