/*
 * Looks up a conversation member by aboId and fetches the current user's Member; either may be
 * null.
 */
package conversation2

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ConversationRepository {
    fun findMember(aboId : String, onError : Boolean) : ConversationMember?
    fun getMemberMe() : Member?
}
