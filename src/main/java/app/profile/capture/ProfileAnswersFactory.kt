/*
 * Supplies the profile criteria and field name lists used for profile answers. Most lists are
 * fixed, but answerFields and dreamFields pass through filterDreamIfDisabled, which drops "dream"
 * unless the live_24_dream_matching_senior flag reads true. Remote config is fetched lazily from
 * ServiceLocator, so only those two methods touch it.
 */
package app.profile.capture

import locator.ServiceLocator
import profile.criteria.ProfileAnswerCriteriaProvider
import profile.criteria.ProfileCriteria
import remoteconfig.RemoteConfigProvider

class ProfileAnswersFactory : ProfileAnswerCriteriaProvider {
    /**
     * Resolved on first access, in practice the first answerFields or dreamFields call, so
     * RemoteConfigProvider must be registered with ServiceLocator by then; later calls reuse the
     * same instance.
     */
    private val remoteConfig by lazy { ServiceLocator.get(RemoteConfigProvider::class.java) }

    /**
     * Holds 26 criteria; each call returns a fresh ArrayList, so a caller that mutates it does not
     * affect later calls.
     */
    override fun criteria(): ArrayList<ProfileCriteria> = arrayListOf(
        ProfileCriteria.HAS_CHILDREN,
        ProfileCriteria.GENDER_IDENTITY,
        ProfileCriteria.MARITAL_STATUS,
        ProfileCriteria.SMOKER,
        ProfileCriteria.ETHNICITY,
        ProfileCriteria.STUDIES,
        ProfileCriteria.MARRIAGE,
        ProfileCriteria.RELATION_TYPE,
        ProfileCriteria.EYES,
        ProfileCriteria.HAIR_STYLE,
        ProfileCriteria.HAIR_COLOR,
        ProfileCriteria.HEIGHT,
        ProfileCriteria.WEIGHT,
        ProfileCriteria.ROMANTIC,
        ProfileCriteria.ATTRACTION,
        ProfileCriteria.TEMPER,
        ProfileCriteria.FOOD_HABIT,
        ProfileCriteria.LIVING_STYLE,
        ProfileCriteria.LIVE_WITH,
        ProfileCriteria.NATIONALITY,
        ProfileCriteria.LANGUAGE,
        ProfileCriteria.PET,
        ProfileCriteria.JOB,
        ProfileCriteria.INCOME,
        ProfileCriteria.RELIGION,
        ProfileCriteria.RELIGION_BEHAVIOUR,
    )

    override fun stringFields(): List<String> = listOf(
        "nationality",
        "religion",
        "ethnicity",
        "gender_identity",
        "job",
    )

    override fun livingStyleFields(): List<String> = listOf("living_style")

    override fun liveWithFields(): List<String> = listOf(
        "live_with",
        "food_habit",
        "language",
        "pet",
        "marriage",
    )

    /**
     * Holds 26 names with the flag on; with it off, dream is removed and 25 remain, with hobbies
     * following attraction.
     */
    override fun answerFields(): List<String> = listOf(
        "marital_status",
        "gender_identity",
        "marriage",
        "language",
        "hair_style",
        "hair_color",
        "eyes",
        "weight",
        "ethnicity",
        "nationality",
        "live_with",
        "job",
        "income",
        "religion",
        "religion_behaviour",
        "food_habit",
        "pet",
        "temper",
        "romantic",
        "attraction",
        "dream",
        "hobbies",
        "sports",
        "leisure",
        "movie",
        "music"
    ).filterDreamIfDisabled()

    /**
     * With the flag off, dream is dropped and the result is hobbies, leisure, sports, music,
     * movie.
     */
    override fun dreamFields(): List<String> = listOf(
        "dream",
        "hobbies",
        "leisure",
        "sports",
        "music",
        "movie"
    ).filterDreamIfDisabled()

    /**
     * Reads the flag on every call, so each list reflects the current remote config value;
     * anything that does not read true, including a missing key, counts as disabled.
     */
    private fun List<String>.filterDreamIfDisabled(): List<String> {
        val isDreamEnabled = remoteConfig.getNamespace("feature-flip").getBoolean("live_24_dream_matching_senior") == true
        // When enabled, the receiver list itself is returned rather than a filtered copy.
        return if (!isDreamEnabled) this.filterNot { it == "dream" } else this
    }
}
