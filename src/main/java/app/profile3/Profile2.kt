/*
 * Holds a user's optional profile answers, each a nullable ProfileItem that defaults to null, so a
 * partly filled profile can be built field by field. The class can be passed between Android
 * components as a Parcelable. Its toString writes every field as a "name=value" pair inside
 * "Profile(...)", sending most of the pairs through ProfileFormatter.display.
 */
package app.profile3

import android.os.Parcelable
import app.referential2.ProfileFormatter
import app.thematic.ProfileItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile2(
    var religion: ProfileItem? = null,
    var religionBehaviour: ProfileItem? = null,
    var nationality: ProfileItem? = null,
    var maritalStatus: ProfileItem? = null,
    var liveWith: ProfileItem? = null,
    var hasChildren: ProfileItem? = null,
    var childrenWish: ProfileItem? = null,
    var studies: ProfileItem? = null,
    var job: ProfileItem? = null,
    var income: ProfileItem? = null,
    var relationType: ProfileItem? = null,
    var language: ProfileItem? = null,
    var music: ProfileItem? = null,
    var movie: ProfileItem? = null,
    var pet: ProfileItem? = null,
    var hobbies: ProfileItem? = null,
    var leisure: ProfileItem? = null,
    var sports: ProfileItem? = null,
    var smoker: ProfileItem? = null,
    var foodHabit: ProfileItem? = null,
    var look: ProfileItem? = null,
    var height: ProfileItem? = null,
    var weight: ProfileItem? = null,
    var hairColor: ProfileItem? = null,
    var hairStyle: ProfileItem? = null,
    var eyes: ProfileItem? = null,
    var ethnicity: ProfileItem? = null,
    var livingStyle: ProfileItem? = null,
    var attraction: ProfileItem? = null,
    var temper: ProfileItem? = null,
    var romantic: ProfileItem? = null,
    var marriage: ProfileItem? = null,
    var imperfection: ProfileItem? = null,
    var age: ProfileItem? = null,
    var astrologicalSign: ProfileItem? = null,
    var genderIdentity: ProfileItem? = null,
) : Parcelable {
    /**
     * Replaces the generated data-class toString; a field added to the constructor must also be
     * added here by hand, or it will not be printed.
     */
    override fun toString(): String {
        return buildString {
            // A null field is appended as the text "null" by StringBuilder.append.
            append("Profile(religion=")
            append(religion)
            append(", religionBehaviour=")
            append(religionBehaviour)
            append(", nationality=")
            // Each call gets the builder, a field, the next label, a second field and the label
            // after that, so the trailing label of one call comes right before the first field of
            // the next call.
            ProfileFormatter.display(this, nationality, ", maritalStatus=", maritalStatus, ", liveWith=")
            ProfileFormatter.display(this, liveWith, ", hasChildren=", hasChildren, ", childrenWish=")
            ProfileFormatter.display(this, childrenWish, ", studies=", studies, ", job=")
            ProfileFormatter.display(this, job, ", income=", income, ", relationType=")
            ProfileFormatter.display(this, relationType, ", language=", language, ", music=")
            ProfileFormatter.display(this, music, ", movie=", movie, ", pet=")
            ProfileFormatter.display(this, pet, ", hobbies=", hobbies, ", leisure=")
            ProfileFormatter.display(this, leisure, ", sports=", sports, ", smoker=")
            ProfileFormatter.display(this, smoker, ", foodHabit=", foodHabit, ", look=")
            ProfileFormatter.display(this, look, ", height=", height, ", weight=")
            ProfileFormatter.display(this, weight, ", hairColor=", hairColor, ", hairStyle=")
            ProfileFormatter.display(this, hairStyle, ", eyes=", eyes, ", ethnicity=")
            ProfileFormatter.display(this, ethnicity, ", livingStyle=", livingStyle, ", attraction=")
            ProfileFormatter.display(this, attraction, ", temper=", temper, ", romantic=")
            ProfileFormatter.display(this, romantic, ", marriage=", marriage, ", imperfection=")
            ProfileFormatter.display(this, imperfection, ", age=", age, ", astrologicalSign=")
            // The call above ended with the ", astrologicalSign=" label, so the last two fields
            // are appended directly here.
            append(astrologicalSign).append(", genderIdentity=").append(genderIdentity)
            append(")")
        }
    }

}
