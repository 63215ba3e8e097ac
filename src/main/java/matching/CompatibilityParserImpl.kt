package matching

import gartevex.entity.CompatibilityEntity
import net.jalvivia.android.api.xl.models.apixl.members.Member

class CompatibilityParserImpl : CompatibilityParser {

    /**
     * One answer per value of each criterion, the criterion's field as its context; criteria
     * without a field and values without an id are skipped. The compatibility section is the one
     * the server computed for the viewer, so memberMe is not read.
     */
    override fun parse(member: Member, memberMe: Member): CompatibilityEntity =
        CompatibilityEntity(
            member.compatibility?.criterias.orEmpty().flatMap { criteria ->
                val field = criteria.field ?: return@flatMap emptyList()
                criteria.values.orEmpty().mapNotNull { value ->
                    value.id?.let { CompatibilityEntity.Answer(field, it) }
                }
            }
        )
}
