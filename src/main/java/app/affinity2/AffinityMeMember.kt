/*
 * Holds the me member's gender and a picture that may be null.
 */
package app.affinity2

import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

data class AffinityMeMember(
    val picture: Picture?,
    val gender: Gender
)
