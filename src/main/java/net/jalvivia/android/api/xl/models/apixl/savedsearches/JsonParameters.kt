package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonParameters(
    val longitude: Double? = null,
    val latitude: Double? = null,
    val city: String? = null,
    val distance: Int = 0,
    val age: JsonIntRange? = null,
    val has_picture: Int = 0,
    @Json(name = "is_online") val is_online: Int = 0,
    val marital_status: List<Int>? = null,
    val has_children: List<Int>? = null,
    val children_wish: List<Int>? = null,
    val job: List<Int>? = null,
    val hobbies: List<Int>? = null,
    val smoker: List<Int>? = null,
    val height: JsonIntRange? = null,
    val weight: JsonIntRange? = null,
    val hair_color: List<Int>? = null,
    val eyes: List<Int>? = null,
    val temper: List<Int>? = null,
    val religion: List<Int>? = null,
    val religion_behaviour: List<Int>? = null,
    val nationality: List<Int>? = null,
    val live_with: List<Int>? = null,
    val studies: List<Int>? = null,
    val income: List<Int>? = null,
    val relation_type: List<Int>? = null,
    val language: List<Int>? = null,
    val music: List<Int>? = null,
    val movie: List<Int>? = null,
    val pet: List<Int>? = null,
    val leisure: List<Int>? = null,
    val sports: List<Int>? = null,
    val food_habit: List<Int>? = null,
    val hair_style: List<Int>? = null,
    val ethnicity: List<Int>? = null,
    val living_style: List<Int>? = null,
    val attraction: List<Int>? = null,
    val romantic: List<Int>? = null,
    val marriage: List<Int>? = null,
    val imperfection: List<Int>? = null
)
