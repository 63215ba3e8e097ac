package member.model

/**
 * Class representing a list of member
 * @property listComplete defines if the list is complete
 * @property hasFailed defines if loading the list failed
 * @property members is the list of members
 * @property shouldUserPay is used to check if the user should pay
 * @property total is total number of members
 * @property extendedModeStartIndex is the index from which the list is limited
 * @property uuid is the identifier of the list
 * @property maxFreeVisibleMembers is the max number of members that can be seen
 */
data class MemberList (
    val listComplete: Boolean,
    val hasFailed: Boolean,
    val members: List<SimpleMember>,
    val shouldUserPay: Boolean,
    val total: Int? = null,
    val extendedModeStartIndex: Int? = null,
    val uuid: String? = null,
    val maxFreeVisibleMembers: Int? = null
)
