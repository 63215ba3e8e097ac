/*
 * Supplies two fixed ordered lists of profile field names: 18 answer groups and 12 question
 * groups.
 */
package app.profile.capture

import profile.criteria.ProfileAnswerGroupsCriteriaProvider

class ProfileAnswerGroupsProvider : ProfileAnswerGroupsCriteriaProvider {
    /**
     * Each call builds a new list in the order written.
     */
    override fun answers(): List<String> = listOf(
        "marriage",
        "language",
        "ethnicity",
        "nationality",
        "live_with",
        "job",
        "income",
        "food_habit",
        "living_style",
        "pet",
        "temper",
        "romantic",
        "attraction",
        "hobbies",
        "sports",
        "leisure",
        "movie",
        "music"
    )

    /**
     * The two lists share no entries; fields such as age and height appear only here.
     */
    override fun questions(): List<String> = listOf(
        "age",
        "marital_status",
        "has_children",
        "height",
        "smoker",
        "hair_style",
        "hair_color",
        "eyes",
        "weight",
        "studies",
        "religion",
        "religion_behaviour"
    )
}
