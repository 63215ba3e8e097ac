/*
 * Builds a ThematicAnnouncesEntity from a member's thematic_announces JSON field, keeping only
 * entries that carry text.
 */
package app.thematic2

import jsonfield.readJsonField
import net.jalvivia.android.api.xl.models.apixl.members.Member

class PriraVanParserImpl : PriraVanParser {

    override fun parse(member: Member): ThematicAnnouncesEntity {
        // A missing parsed value gives an empty list; entries with null or empty text are dropped
        // first, so orEmpty never substitutes.
        return ThematicAnnouncesEntity(
            readJsonField("thematic_announces", member.thematicAnnounces).value?.filter { !it.value.isNullOrEmpty() }
                ?.map { PriraVanEntity(type = it.type, value = it.value.orEmpty()) }.orEmpty()
        )
    }
}
