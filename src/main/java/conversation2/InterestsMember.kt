/*
 * Identity and interest flags of the current user, carried as memberMe in InterestsData.
 */
package conversation2

import gender.Gender

data class InterestsMember(
        val aboId: String,
        val pictureUrl: String?,
        val gender: Gender,
        val nickname: String,
        val isMutual: Boolean,
        val hasMemberMeCallsInterest : Boolean
)
