package member.list.page

import java.time.OffsetDateTime
import member.model.SimpleMember
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.members.Member

/**
 * Convertit les objets de l'API [Member] en modèle d'application [SimpleMember].
 */
interface MemberParser {

    /**
     * Builds one SimpleMember from an API member, its interactions with the current user and the
     * last interaction date.
     */
    fun parse(
        member: Member,
        interactions: List<Interaction>,
        lastInteractionDate: OffsetDateTime?
    ): SimpleMember

}
