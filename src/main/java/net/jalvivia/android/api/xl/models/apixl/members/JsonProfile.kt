/*
 * Models one member's profile as parsed from JSON by Moshi, with each attribute held as a nullable
 * JsonProfileItem except gender, which is a plain String. Every property defaults to null, so a
 * key that is absent from the payload leaves its field null rather than failing the parse. All
 * properties are var, so code holding an instance can change fields after decoding. Snake_case
 * JSON keys are mapped to camelCase properties through @Json names, and toString renders every
 * field for logging or debugging.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonProfile(
    var religion: JsonProfileItem? = null,
    @Json(name = "religion_behaviour")
    var religionBehaviour: JsonProfileItem? = null,
    var nationality: JsonProfileItem? = null,
    @Json(name = "marital_status")
    var maritalStatus: JsonProfileItem? = null,
    @Json(name = "live_with")
    var liveWith: JsonProfileItem? = null,
    @Json(name = "has_children")
    var hasChildren: JsonProfileItem? = null,
    @Json(name = "children_wish")
    var childrenWish: JsonProfileItem? = null,
    var studies: JsonProfileItem? = null,
    var job: JsonProfileItem? = null,
    var income: JsonProfileItem? = null,
    @Json(name = "relation_type")
    var relationType: JsonProfileItem? = null,
    var language: JsonProfileItem? = null,
    var music: JsonProfileItem? = null,
    var movie: JsonProfileItem? = null,
    var pet: JsonProfileItem? = null,
    var hobbies: JsonProfileItem? = null,
    var dream: JsonProfileItem? = null,
    var leisure: JsonProfileItem? = null,
    var sports: JsonProfileItem? = null,
    var smoker: JsonProfileItem? = null,
    @Json(name = "food_habit")
    var foodHabit: JsonProfileItem? = null,
    var height: JsonProfileItem? = null,
    var weight: JsonProfileItem? = null,
    @Json(name = "hair_color")
    var hairColor: JsonProfileItem? = null,
    @Json(name = "hair_style")
    var hairStyle: JsonProfileItem? = null,
    var eyes: JsonProfileItem? = null,
    var ethnicity: JsonProfileItem? = null,
    @Json(name = "living_style")
    var livingStyle: JsonProfileItem? = null,
    var attraction: JsonProfileItem? = null,
    var temper: JsonProfileItem? = null,
    var romantic: JsonProfileItem? = null,
    var marriage: JsonProfileItem? = null,
    var gender: String? = null,
    var imperfection: JsonProfileItem? = null,
    var age: JsonProfileItem? = null,
    @Json(name = "astrological_sign")
    var astrologicalSign: JsonProfileItem? = null,
    @Json(name = "gender_identity")
    var genderIdentity: JsonProfileItem? = null
) {
    // This override replaces the data class's generated toString, so a new constructor property
    // will not show up here until it is added by hand. Fields appear in constructor order. Null
    // fields print as "null", and nested JsonProfileItem values print through their own toString.
    override fun toString(): String {
        return "JsonProfile(religion=$religion, " +
            "religionBehaviour=$religionBehaviour, " +
            "nationality=$nationality, " +
            "maritalStatus=$maritalStatus, " +
            "liveWith=$liveWith, " +
            "hasChildren=$hasChildren, " +
            "childrenWish=$childrenWish, " +
            "studies=$studies, " +
            "job=$job, " +
            "income=$income, " +
            "relationType=$relationType, " +
            "language=$language, " +
            "music=$music, " +
            "movie=$movie, " +
            "pet=$pet, " +
            "hobbies=$hobbies, " +
            "dream=$dream, " +
            "leisure=$leisure, " +
            "sports=$sports, " +
            "smoker=$smoker, " +
            "foodHabit=$foodHabit, " +
            "height=$height, " +
            "weight=$weight, " +
            "hairColor=$hairColor, " +
            "hairStyle=$hairStyle, " +
            "eyes=$eyes, " +
            "ethnicity=$ethnicity, " +
            "livingStyle=$livingStyle, " +
            "attraction=$attraction, " +
            "temper=$temper, " +
            "romantic=$romantic, " +
            "marriage=$marriage, " +
            "gender=$gender, " +
            "imperfection=$imperfection, " +
            "age=$age, " +
            "astrologicalSign=$astrologicalSign, " +
            "genderIdentity=$genderIdentity)"
    }
}
