/*
 * Holds the filter parameters of a saved search as a Moshi-mapped value: one immutable data class
 * whose properties map onto JSON keys, with snake_case keys renamed through @Json and all other
 * keys matching their property names.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills any key missing from the JSON with the constructor default, so a
 * missing list or range reads as null and a missing distance, has_picture or is_online reads as 0.
 * An explicit JSON null for one of those three non-nullable Int fields makes parsing fail. When
 * writing, Moshi skips null properties unless the adapter is set to serialize nulls.
 */
@JsonClass(generateAdapter = true)
data class JsonParameters(
    val longitude: Double? = null,
    val latitude: Double? = null,
    val city: String? = null,
    val distance: Int = 0,
    val age: JsonIntRange? = null,
    @Json(name = "has_picture") val hasPicture: Int = 0,
    @Json(name = "is_online") val isOnline: Int = 0,
    @Json(name = "marital_status") val maritalStatus: List<Int>? = null,
    @Json(name = "has_children") val hasChildren: List<Int>? = null,
    @Json(name = "children_wish") val childrenWish: List<Int>? = null,
    val job: List<Int>? = null,
    val hobbies: List<Int>? = null,
    val smoker: List<Int>? = null,
    val height: JsonIntRange? = null,
    val weight: JsonIntRange? = null,
    @Json(name = "hair_color") val hairColor: List<Int>? = null,
    val eyes: List<Int>? = null,
    val temper: List<Int>? = null,
    val religion: List<Int>? = null,
    @Json(name = "religion_behaviour") val religionBehaviour: List<Int>? = null,
    val nationality: List<Int>? = null,
    @Json(name = "live_with") val liveWith: List<Int>? = null,
    val studies: List<Int>? = null,
    val income: List<Int>? = null,
    @Json(name = "relation_type") val relationType: List<Int>? = null,
    val language: List<Int>? = null,
    val music: List<Int>? = null,
    val movie: List<Int>? = null,
    val pet: List<Int>? = null,
    val leisure: List<Int>? = null,
    val sports: List<Int>? = null,
    @Json(name = "food_habit") val foodHabit: List<Int>? = null,
    @Json(name = "hair_style") val hairStyle: List<Int>? = null,
    val ethnicity: List<Int>? = null,
    @Json(name = "living_style") val livingStyle: List<Int>? = null,
    val attraction: List<Int>? = null,
    val romantic: List<Int>? = null,
    val marriage: List<Int>? = null,
    val imperfection: List<Int>? = null
)
