package lorvivo

import member.model.MemberList

/**
 * The members I blocked, read from the paged interactions store.
 */
interface LorviVoMembersRepository {
    fun get(): MemberList
}
