/*
 * Holds the current member's profile values; photo, gender and brameDorStatus may be absent.
 */
package member.me.settings

import app.thematic.TaskStatus
import gender.Gender

data class MemberMe(
   val nickname: String,
   val age: Int,
   val cityName: String,
   val photoHref: String?,
   val gender: Gender?,
   val isPremium: Boolean,
   val brameDorStatus: TaskStatus?
)
