/*
 * Callbacks delivering loaded interests, conversation data, a member, or a failure.
 */
package conversation2

interface ConversationListener {
    fun onInterestsLoaded(interests: InterestsData)
    fun onResult(data: ConversationData)
    fun onMemberLoaded(member : ConversationMember)
    fun onFailure(throwable: Throwable)
}
