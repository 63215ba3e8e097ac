/*
 * Holds a set of optional profile criteria read from or written to JSON through Moshi. Most
 * entries are JsonProfileItem values, while height, weight and age use JsonProfileRangeItem and
 * gender is a plain list of strings. Each property is nullable and defaults to null, so a key
 * absent from the JSON leaves its property null. Snake_case keys are mapped to camelCase
 * properties through @Json names.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

/**
 * Moshi's code generation builds a dedicated adapter for this class instead of using reflection.
 * Because every property is a var, callers can fill or clear criteria after construction.
 */
@JsonClass(generateAdapter = true)
data class JsonSearch(

    var religion: JsonProfileItem? = null,
    @Json(name = "religion_behaviour") var religionBehaviour: JsonProfileItem? = null,
    var nationality: JsonProfileItem? = null,
    @Json(name = "marital_status") var maritalStatus: JsonProfileItem? = null,
    @Json(name = "live_with") var liveWith: JsonProfileItem? = null,
    @Json(name = "has_children") var hasChildren: JsonProfileItem? = null,
    @Json(name = "children_wish") var childrenWish: JsonProfileItem? = null,
    var studies: JsonProfileItem? = null,
    var job: JsonProfileItem? = null,
    var income: JsonProfileItem? = null,
    @Json(name = "relation_type") var relationType: JsonProfileItem? = null,
    var language: JsonProfileItem? = null,
    var music: JsonProfileItem? = null,
    var movie: JsonProfileItem? = null,
    var pet: JsonProfileItem? = null,
    var hobbies: JsonProfileItem? = null,
    var leisure: JsonProfileItem? = null,
    var sports: JsonProfileItem? = null,
    var smoker: JsonProfileItem? = null,
    @Json(name = "food_habit") var foodHabit: JsonProfileItem? = null,
    var look: JsonProfileItem? = null,
    var height: JsonProfileRangeItem? = null,
    var weight: JsonProfileRangeItem? = null,
    @Json(name = "hair_color") var hairColor: JsonProfileItem? = null,
    @Json(name = "hair_style") var hairStyle: JsonProfileItem? = null,
    var eyes: JsonProfileItem? = null,
    var ethnicity: JsonProfileItem? = null,
    @Json(name = "living_style") var livingStyle: JsonProfileItem? = null,
    var attraction: JsonProfileItem? = null,
    var temper: JsonProfileItem? = null,
    var romantic: JsonProfileItem? = null,
    var marriage: JsonProfileItem? = null,
    var gender: List<String>? = null,
    var imperfections: JsonProfileItem? = null,
    var age: JsonProfileRangeItem? = null

)
