/*
 * Builds the entity by taking the value of the first call interest of type "videocall" and the
 * first of type "audiocall". A missing list or a missing entry gives false.
 */
package belderex

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.callinterests.CallInterest

class ProfileBeldeRexParserImpl : ProfileBeldeRexParser {

    override fun parse(member: Member): ProfileBeldeRexEntity {
        val beldeRex = member.callInterests
        return ProfileBeldeRexEntity(
                videoCallActivated = beldeRex?.firstOrNull { it.type == "videocall" }?.value
                        ?: false,
                audioCallActivated = beldeRex?.firstOrNull { it.type == "audiocall" }?.value
                        ?: false,
                nickname = requireNotNull(member.nickname)
        )
    }

    /**
     * Ignores member.callInterests and reads only the given list. A null list yields both flags
     * false.
     */
    override fun parseWithInterests(member: Member, interests: List<CallInterest>?) = ProfileBeldeRexEntity(
            videoCallActivated = interests?.firstOrNull { it.type == "videocall" }?.value
                    ?: false,
            audioCallActivated = interests?.firstOrNull { it.type == "audiocall" }?.value
                    ?: false,
            nickname = requireNotNull(member.nickname)
    )
}
