package profile.criteria

/*
 * The answer keys of the edit-profile screen (registered by app.di.InjectorFactory): which profile
 * answers go in which section, which are single or multiple choice, which search criteria are shown
 * as they are, and which answers the member can make deal breakers. Keys are those of the
 * referential lists (GET /referentiallist/references).
 */

/** The answers a member can mark as deal breakers, in display order. */
class GarteVexAnswersFactory : NameListSource {
    override val names: List<String> = listOf(
        "has_children", "marital_status", "smoker", "religion", "marriage", "relation_type", "studies", "height"
    )
}

/** The profile answers of the edit-profile sections ("about", "daily life", "interests"). */
class RangeAnswersFactory : ProfileAnswersFactory {
    override fun definedItems(): List<String> = listOf(
        "marital_status", "has_children", "height", "weight", "eyes", "hair_color", "hair_style", "studies", "job", "nationality"
    )

    override fun undefinedItems(): List<String> = listOf(
        "smoker", "food_habit", "living_style", "live_with", "pet", "religion", "religion_behaviour", "language"
    )

    override fun lessImportantUndefinedItems(): List<String> = listOf("hobbies", "sports", "leisure", "music", "movie")

    override fun singleKeys(): List<String> = listOf(
        "marital_status", "has_children", "height", "weight", "eyes", "hair_color", "hair_style", "studies", "job",
        "nationality", "smoker", "food_habit", "living_style", "religion", "religion_behaviour", "income", "temper"
    )

    override fun multiKeys(): List<String> = listOf("live_with", "pet", "language", "hobbies", "sports", "leisure", "music", "movie")
}

/** The search criteria of the edit-profile screen shown with their own values. */
class SearchCriteriaAnswers : SearchAnswersFactory {
    override val singleChoiceNonTranslatableKeys: List<String> = listOf("smoker", "has_children", "studies")

    override val multiChoiceNonTranslatableKeys: List<String> = listOf("marital_status", "religion", "eyes", "hair_color")
}
