/*
 * Declares the same seven question keys with the same string values as QuestionTags, under a
 * separate object name.
 */
package profile.questionnaire

object QuestionTagsDuplicate {
    const val MORNING_HABIT_KEY = "MORNING_HABIT"
    const val AFTERWORK_HABIT_KEY = "AFTERWORK_HABIT"
    const val SPARE_TIME_KEY = "SPARE_TIME"
    const val FIRST_DATE_KEY = "FIRST_DATE"
    const val HOLIDAYS_PLANS_KEY = "HOLIDAYS_PLANS"
    const val LOTO_KEY = "LOTO"
    const val CRUSH_KEY = "CRUSH"
}
