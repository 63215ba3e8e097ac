/*
 * Maps a questionnaire step key to the Fragment class that renders it, with DefaultQuestion for
 * any unrecognized key.
 */
package profile.questionnaire

import androidx.fragment.app.Fragment
import app.survey.questions.AfterworkHabitQuestion
import app.survey.questions.CrushQuestion
import app.survey.questions.FirstDateQuestion
import app.survey.questions.HolidaysPlansQuestion
import app.survey.questions.LotoQuestion
import app.survey.questions.MorningHabitQuestion
import app.survey.questions.SpareTimeQuestion
import defaultquestion.DefaultQuestion

object StepFragmentMapper {

    /**
     * Matching is exact and case-sensitive, so "loto" or " LOTO" falls through to DefaultQuestion;
     * callers get a class, not an instance, and must create the fragment themselves.
     */
    fun fragmentFor(step: String): Class<out Fragment> =
        when(step) {
            "AFTERWORK_HABIT" -> AfterworkHabitQuestion::class.java
            "LOTO" -> LotoQuestion::class.java
            "CRUSH" -> CrushQuestion::class.java
            "FIRST_DATE" -> FirstDateQuestion::class.java
            "HOLIDAYS_PLANS" -> HolidaysPlansQuestion::class.java
            "SPARE_TIME" -> SpareTimeQuestion::class.java
            "MORNING_HABIT" -> MorningHabitQuestion::class.java
            else -> DefaultQuestion::class.java
        }


}
