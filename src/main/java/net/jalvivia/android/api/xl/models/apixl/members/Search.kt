/*
 * Holds a set of search criteria as nullable profile properties that Moshi reads from and writes
 * to JSON; age, height and weight are JsonProfileRangeItem ranges, and every other property is a
 * JsonProfileItem. Callers that only have a field name as a string go through the by-key methods.
 * Each of these maps a key to the property with exactly the same name. Item keys and range keys
 * are served by separate get and set pairs. No state is shared beyond the properties themselves,
 * and the methods need no particular call order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, so the snake_case property names are the JSON keys.
 * Any key absent from the JSON leaves its property at the default null.
 */
@JsonClass(generateAdapter = true)
data class Search(
    var age: JsonProfileRangeItem? = null,
    var astrological_sign: JsonProfileItem? = null,
    var attraction: JsonProfileItem? = null,
    var children_wish: JsonProfileItem? = null,
    var ethnicity: JsonProfileItem? = null,
    var eyes: JsonProfileItem? = null,
    var food_habit: JsonProfileItem? = null,
    var hair_color: JsonProfileItem? = null,
    var hair_style: JsonProfileItem? = null,
    var has_children: JsonProfileItem? = null,
    var height: JsonProfileRangeItem? = null,
    var hobbies: JsonProfileItem? = null,
    var imperfection: JsonProfileItem? = null,
    var imperfections: JsonProfileItem? = null,
    var income: JsonProfileItem? = null,
    var job: JsonProfileItem? = null,
    var language: JsonProfileItem? = null,
    var leisure: JsonProfileItem? = null,
    var live_with: JsonProfileItem? = null,
    var living_style: JsonProfileItem? = null,
    var look: JsonProfileItem? = null,
    var marital_status: JsonProfileItem? = null,
    var marriage: JsonProfileItem? = null,
    var movie: JsonProfileItem? = null,
    var music: JsonProfileItem? = null,
    var nationality: JsonProfileItem? = null,
    var pet: JsonProfileItem? = null,
    var relation_type: JsonProfileItem? = null,
    var religion: JsonProfileItem? = null,
    var religion_behaviour: JsonProfileItem? = null,
    var romantic: JsonProfileItem? = null,
    var smoker: JsonProfileItem? = null,
    var sports: JsonProfileItem? = null,
    var studies: JsonProfileItem? = null,
    var temper: JsonProfileItem? = null,
    var weight: JsonProfileRangeItem? = null
){

    // Stores item in the property whose name equals key exactly, case included. An unknown key
    // falls through the when with no matching branch, and so does a range key such as "age".
    // Either way nothing changes and no error is raised.
    fun setItemByKey(key: String, item: JsonProfileItem){
        when(key){
            "studies" -> studies = item
            "language" -> language = item
            "temper" -> temper = item
            "sports" -> sports = item
            "imperfections" -> imperfections = item
            "ethnicity" -> ethnicity = item
            "nationality" -> nationality = item
            "religion" -> religion = item
            "romantic" -> romantic = item
            "religion_behaviour" -> religion_behaviour = item
            "imperfection" -> imperfection = item
            "attraction" -> attraction = item
            "marriage" -> marriage = item
            "relation_type" -> relation_type = item
            "marital_status" -> marital_status = item
            "hair_color" -> hair_color = item
            "hair_style" -> hair_style = item
            "job" -> job = item
            "hobbies" -> hobbies = item
            "food_habit" -> food_habit = item
            "smoker" -> smoker = item
            "eyes" -> eyes = item
            "pet" -> pet = item
            "leisure" -> leisure = item
            "movie" -> movie = item
            "music" -> music = item
            "income" -> income = item
            "live_with" -> live_with = item
            "has_children" -> has_children = item
            "children_wish" -> children_wish = item
            "astrological_sign" -> astrological_sign = item
            "living_style" -> living_style = item
            "look" -> look = item
        }
    }

    // Returns the item property named by key, and accepts a null key. When the key is found, the
    // property's current value is returned, which may itself be null if the field was never set.
    fun getItemByKey(key: String?): JsonProfileItem?{
        when(key){
            "studies" -> return studies
            "language" -> return language
            "temper" -> return temper
            "sports" -> return sports
            "imperfections" -> return imperfections
            "ethnicity" -> return ethnicity
            "nationality" -> return nationality
            "religion" -> return religion
            "romantic" -> return romantic
            "religion_behaviour" -> return religion_behaviour
            "imperfection" -> return imperfection
            "attraction" -> return attraction
            "marriage" -> return marriage
            "relation_type" -> return relation_type
            "marital_status" -> return marital_status
            "hair_color" -> return hair_color
            "hair_style" -> return hair_style
            "job" -> return job
            "hobbies" -> return hobbies
            "food_habit" -> return food_habit
            "smoker" -> return smoker
            "eyes" -> return eyes
            "pet" -> return pet
            "leisure" -> return leisure
            "movie" -> return movie
            "music" -> return music
            "income" -> return income
            "live_with" -> return live_with
            "has_children" -> return has_children
            "children_wish" -> return children_wish
            "astrological_sign" -> return astrological_sign
            "living_style" -> return living_style
            "look" -> return look
        }
        // Reached for null, unknown and range keys alike. For example, getItemByKey("height")
        // gives null even when height is set, because the ranges are only reachable through
        // getRangeByKey. A caller therefore cannot tell an unknown key from a known field that is
        // still unset.
        return null
    }

    // Range counterpart of setItemByKey, which writes only "age", "height" and "weight". Any other
    // key, including an item key like "job", leaves every property unchanged.
    fun setRangeByKey(key: String, item: JsonProfileRangeItem){
        when(key){
            "age" -> age = item
            "height" -> height = item
            "weight" -> weight = item
        }
    }

    fun getRangeByKey(key: String?): JsonProfileRangeItem?{
        when(key){
            "age" -> return age
            "height" -> return height
            "weight" -> return weight

        }
        // As in getItemByKey, a null key and an unmatched key both end here with null.
        return null
    }

    // Lists every property as name=value in declaration order, and nested items print through
    // their own toString. For example, a Search with only age set prints age= with that range,
    // then =null for each remaining property.
    override fun toString() = "Search(age=$age, astrological_sign=$astrological_sign, attraction=$attraction, children_wish=$children_wish, ethnicity=$ethnicity, eyes=$eyes, food_habit=$food_habit, hair_color=$hair_color, hair_style=$hair_style, has_children=$has_children, height=$height, hobbies=$hobbies, imperfection=$imperfection, imperfections=$imperfections, income=$income, job=$job, language=$language, leisure=$leisure, live_with=$live_with, living_style=$living_style, look=$look, marital_status=$marital_status, marriage=$marriage, movie=$movie, music=$music, nationality=$nationality, pet=$pet, relation_type=$relation_type, religion=$religion, religion_behaviour=$religion_behaviour, romantic=$romantic, smoker=$smoker, sports=$sports, studies=$studies, temper=$temper, weight=$weight)"
}
