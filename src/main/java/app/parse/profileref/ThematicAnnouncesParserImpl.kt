/*
 * Builds one PriraVanEntity per type named in the remote-config list types of the
 * thematic_announce namespace, keeping config order. Each name is matched to a ThematicType
 * constant, turned into its numeric id, and used to look up the member's announce value.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.JsonPriraVan
import net.jalvivia.android.api.xl.models.apixl.members.Member
import remoteconfig.RemoteConfigProvider

class ThematicAnnouncesParserImpl(
    private val remoteConfig: RemoteConfigProvider
) : ThematicAnnouncesParser {

    override fun parse(member: Member): ThematicAnnouncesEntity {

        // A missing list gives no entries, unknown names are dropped, and repeated names give
        // repeated entries. Example: [WORK, FOO] gives one entry with id 5.
        val typesId = remoteConfig.getNamespace("thematic_announce")
            .getList("types")
            ?.mapNotNull { type ->
                val typeElement = ThematicType.values().firstOrNull { it.name == type }
                    ?: return@mapNotNull null
                val announceId = typeToId(typeElement)

                PriraVanEntity(
                    type = typeElement,
                    value = member.thematicAnnounces?.findAnnounceValue(announceId),
                    id = announceId
                )
            }
            ?: emptyList()

        return ThematicAnnouncesEntity(thematicAnnouncesEntity = typesId)
    }

    /**
     * NONE falls to else and gets -1.
     */
    private fun typeToId(type: ThematicType): Int = when (type) {
        ThematicType.EXTRA_HOUR -> 1
        ThematicType.DREAM_HOLIDAY -> 2
        ThematicType.THINGS_I_CARRY -> 3
        ThematicType.SHOW_OR_BOOK -> 4
        ThematicType.WORK -> 5
        ThematicType.SUPERPOWER -> 6
        ThematicType.HIDDEN_TALENT -> 7
        ThematicType.WORST_DATING_LIFE_SENTENCE -> 10
        ThematicType.GREAT_RELATION -> 11
        ThematicType.FAVORITE_QUALITY -> 12
        ThematicType.WAY_TO_HEART -> 13
        ThematicType.STAY_UP -> 14
        else -> -1
    }

    /**
     * The first match wins, and no match or no announces gives a null value.
     */
    private fun List<JsonPriraVan>.findAnnounceValue(type: Int) =
        firstOrNull { type == it.type }
            ?.value
}
