/*
 * Holds one set of search criteria as optional profile choices, with height, weight and age as
 * ranges and gender as a plain string. Every property defaults to null, so a no-argument
 * constructor gives a filter with nothing set, and the mutable vars let callers fill it in step by
 * step. As a Parcelable data class it can travel between Android components, and it gets equals,
 * hashCode and copy over all constructor properties.
 */
package app.search.mapping

import android.os.Parcelable
import app.thematic.ProfileItem
import app.thematic.ProfileRangeItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor only, so any new criterion must
 * be added there to survive being passed between components.
 */
@Parcelize
data class SearchFilter(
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
    var height: ProfileRangeItem? = null,
    var weight: ProfileRangeItem? = null,
    var hairColor: ProfileItem? = null,
    var hairStyle: ProfileItem? = null,
    var eyes: ProfileItem? = null,
    var ethnicity: ProfileItem? = null,
    var livingStyle: ProfileItem? = null,
    var attraction: ProfileItem? = null,
    var temper: ProfileItem? = null,
    var romantic: ProfileItem? = null,
    var marriage: ProfileItem? = null,
    var gender: String? = null,
    var imperfections: ProfileItem? = null,
    var age: ProfileRangeItem? = null
) : Parcelable {

    /**
     * Replaces the generated data-class text, so it labels the output "Search(" rather than the
     * class name. Properties added to the constructor do not appear here until they are listed by
     * hand.
     */
    override fun toString(): String {
        // Each nested item is rendered through its own toString, and unset properties print as
        // "null" in constructor order.
        return "Search(" +
                "religion=$religion" +
                ", religionBehaviour=$religionBehaviour" +
                ", nationality=$nationality" +
                ", maritalStatus=$maritalStatus" +
                ", liveWith=$liveWith" +
                ", hasChildren=$hasChildren" +
                ", childrenWish=$childrenWish" +
                ", studies=$studies" +
                ", job=$job" +
                ", income=$income" +
                ", relationType=$relationType" +
                ", language=$language" +
                ", music=$music" +
                ", movie=$movie" +
                ", pet=$pet" +
                ", hobbies=$hobbies" +
                ", leisure=$leisure" +
                ", sports=$sports" +
                ", smoker=$smoker" +
                ", foodHabit=$foodHabit" +
                ", height=$height" +
                ", weight=$weight" +
                ", hairColor=$hairColor" +
                ", hairStyle=$hairStyle" +
                ", eyes=$eyes" +
                ", ethnicity=$ethnicity" +
                ", livingStyle=$livingStyle" +
                ", attraction=$attraction" +
                ", temper=$temper" +
                ", romantic=$romantic" +
                ", marriage=$marriage" +
                ", gender=$gender" +
                ", imperfections=$imperfections" +
                ", age=$age" +
                ")"
    }
}
