/*
 * Holds the other member's nickname, gender and a picture that may be null.
 */
package app.affinity2

import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

data class AffinityOtherMember(
    val nickname: String,
    val gender: Gender,
    val otherPicture: Picture?
)
