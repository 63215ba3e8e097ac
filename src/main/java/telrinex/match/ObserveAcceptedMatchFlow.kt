package telrinex.match

import app.session.member.MemberState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * The room's members each time a remote member has accepted the match (liked the local member
 * back); members lists with no such member are skipped.
 */
class ObserveAcceptedMatchFlow(members: Flow<List<MemberState>>) :
    Flow<List<MemberState>> by members.filter({ list -> list.any { it is MemberState.Member && it.isLiked } })
