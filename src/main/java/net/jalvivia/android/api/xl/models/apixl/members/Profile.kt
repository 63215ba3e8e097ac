/*
 * Holds a member's profile attributes as parsed from JSON by Moshi, with each attribute a nullable
 * JsonProfileItem. The snake_case JSON names double as lookup keys: getItemByKey and setItemByKey
 * map the same strings onto the properties, so callers holding a key from the payload can read or
 * replace the matching attribute without naming the property. toString prints under those same
 * keys. Adding an attribute means touching the constructor, both key methods and toString, because
 * each lists the fields by hand.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    var age: JsonProfileItem? = null,
    @Json(name = "astrological_sign")
    var astrologicalSign: JsonProfileItem? = null,
    var attraction: JsonProfileItem? = null,
    @Json(name = "children_wish")
    var childrenWish: JsonProfileItem? = null,
    var dream: JsonProfileItem? = null,
    var ethnicity: JsonProfileItem? = null,
    var eyes: JsonProfileItem? = null,
    @Json(name = "food_habit")
    var foodHabit: JsonProfileItem? = null,
    @Json(name = "hair_color")
    var hairColor: JsonProfileItem? = null,
    @Json(name = "hair_style")
    var hairStyle: JsonProfileItem? = null,
    @Json(name = "has_children")
    var hasChildren: JsonProfileItem? = null,
    var height: JsonProfileItem? = null,
    var hobbies: JsonProfileItem? = null,
    var imperfection: JsonProfileItem? = null,
    var imperfections: JsonProfileItem? = null,
    var income: JsonProfileItem? = null,
    var job: JsonProfileItem? = null,
    var language: JsonProfileItem? = null,
    var leisure: JsonProfileItem? = null,
    @Json(name = "live_with")
    var liveWith: JsonProfileItem? = null,
    @Json(name = "living_style")
    var livingStyle: JsonProfileItem? = null,
    var look: JsonProfileItem? = null,
    @Json(name = "marital_status")
    var maritalStatus: JsonProfileItem? = null,
    var marriage: JsonProfileItem? = null,
    var movie: JsonProfileItem? = null,
    var music: JsonProfileItem? = null,
    var nationality: JsonProfileItem? = null,
    var pet: JsonProfileItem? = null,
    @Json(name = "relation_type")
    var relationType: JsonProfileItem? = null,
    var religion: JsonProfileItem? = null,
    @Json(name = "religion_behaviour")
    var religionBehaviour: JsonProfileItem? = null,
    var romantic: JsonProfileItem? = null,
    var smoker: JsonProfileItem? = null,
    var sports: JsonProfileItem? = null,
    var studies: JsonProfileItem? = null,
    var temper: JsonProfileItem? = null,
    var weight: JsonProfileItem? = null,
    @Json(name = "gender_identity")
    var genderIdentity: JsonProfileItem? = null
) {
    // Keys are the JSON names, not the Kotlin property names. For example,
    // getItemByKey("hair_color") returns hairColor, while getItemByKey("hairColor") returns null.
    // A null key, an unknown key and a known key whose field is unset all give null, so callers
    // cannot tell these cases apart from the result alone.
    fun getItemByKey(key: String?): JsonProfileItem? {
        // A when on a nullable String compares each branch with equals. A null key therefore
        // matches no branch and falls through to else.
        return when (key) {
            "age" -> age
            "astrological_sign" -> astrologicalSign
            "attraction" -> attraction
            "children_wish" -> childrenWish
            "dream" -> dream
            "ethnicity" -> ethnicity
            "eyes" -> eyes
            "food_habit" -> foodHabit
            "hair_color" -> hairColor
            "hair_style" -> hairStyle
            "has_children" -> hasChildren
            "height" -> height
            "hobbies" -> hobbies
            "imperfection" -> imperfection
            "imperfections" -> imperfections
            "income" -> income
            "job" -> job
            "language" -> language
            "leisure" -> leisure
            "live_with" -> liveWith
            "living_style" -> livingStyle
            "look" -> look
            "marital_status" -> maritalStatus
            "marriage" -> marriage
            "movie" -> movie
            "music" -> music
            "nationality" -> nationality
            "pet" -> pet
            "relation_type" -> relationType
            "religion" -> religion
            "religion_behaviour" -> religionBehaviour
            "romantic" -> romantic
            "smoker" -> smoker
            "sports" -> sports
            "studies" -> studies
            "temper" -> temper
            "weight" -> weight
            "gender_identity" -> genderIdentity
            else -> null
        }
    }

    // Unknown keys are ignored without error, so a misspelt key leaves the
    // profile unchanged. A new field must be added here as well as in getItemByKey, or it can be
    // read by key but never written, or the other way round.
    fun setItemByKey(key: String, item: JsonProfileItem) {
        // Used as a statement, this when needs no else branch, which is why unknown keys do
        // nothing here. Because item is non-null, this path can only replace a value and never
        // clears a field back to null. Clearing a field needs a direct property assignment.
        when (key) {
            "age" -> age = item
            "astrological_sign" -> astrologicalSign = item
            "attraction" -> attraction = item
            "children_wish" -> childrenWish = item
            "dream" -> dream = item
            "ethnicity" -> ethnicity = item
            "eyes" -> eyes = item
            "food_habit" -> foodHabit = item
            "hair_color" -> hairColor = item
            "hair_style" -> hairStyle = item
            "has_children" -> hasChildren = item
            "height" -> height = item
            "hobbies" -> hobbies = item
            "imperfection" -> imperfection = item
            "imperfections" -> imperfections = item
            "income" -> income = item
            "job" -> job = item
            "language" -> language = item
            "leisure" -> leisure = item
            "live_with" -> liveWith = item
            "living_style" -> livingStyle = item
            "look" -> look = item
            "marital_status" -> maritalStatus = item
            "marriage" -> marriage = item
            "movie" -> movie = item
            "music" -> music = item
            "nationality" -> nationality = item
            "pet" -> pet = item
            "relation_type" -> relationType = item
            "religion" -> religion = item
            "religion_behaviour" -> religionBehaviour = item
            "romantic" -> romantic = item
            "smoker" -> smoker = item
            "sports" -> sports = item
            "studies" -> studies = item
            "temper" -> temper = item
            "weight" -> weight = item
            "gender_identity" -> genderIdentity = item
        }
    }

    // This replaces the generated data-class toString so that labels use the JSON keys. For
    // example, it prints "hair_color=…" instead of "hairColor=…". Each value goes through a string
    // template, so an unset field prints as null and a set one uses JsonProfileItem's own
    // toString. A field missing from this list is silently left out of the output.
    override fun toString(): String {
        return buildString {
            append("Profile(")
            append("age=$age, ")
            append("astrological_sign=$astrologicalSign, ")
            append("attraction=$attraction, ")
            append("children_wish=$childrenWish, ")
            append("dream=$dream, ")
            append("ethnicity=$ethnicity, ")
            append("eyes=$eyes, ")
            append("food_habit=$foodHabit, ")
            append("hair_color=$hairColor, ")
            append("hair_style=$hairStyle, ")
            append("has_children=$hasChildren, ")
            append("height=$height, ")
            append("hobbies=$hobbies, ")
            append("imperfection=$imperfection, ")
            append("imperfections=$imperfections, ")
            append("income=$income, ")
            append("job=$job, ")
            append("language=$language, ")
            append("leisure=$leisure, ")
            append("live_with=$liveWith, ")
            append("living_style=$livingStyle, ")
            append("look=$look, ")
            append("marital_status=$maritalStatus, ")
            append("marriage=$marriage, ")
            append("movie=$movie, ")
            append("music=$music, ")
            append("nationality=$nationality, ")
            append("pet=$pet, ")
            append("relation_type=$relationType, ")
            append("religion=$religion, ")
            append("religion_behaviour=$religionBehaviour, ")
            append("romantic=$romantic, ")
            append("smoker=$smoker, ")
            append("sports=$sports, ")
            append("studies=$studies, ")
            append("temper=$temper, ")
            append("weight=$weight, ")
            // The last entry closes the parenthesis instead of adding the ", " separator. A field
            // appended after it must take over the ")" and leave a separator here, or the output
            // runs two entries together.
            append("gender_identity=$genderIdentity)")
        }
    }
}
