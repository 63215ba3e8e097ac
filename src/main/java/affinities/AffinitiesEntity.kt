/*
 * Holds both members' main picture and gender, plus the per-field affinity criteria compared
 * between them.
 */
package affinities

import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

data class AffinitiesEntity(
        val memberMePicture: Picture?,
        val memberMeGender: Gender,
        val memberOtherPicture: Picture?,
        val memberOtherGender: Gender,
        val criteria: List<AffinityCriteriaEntity>
)
