/*
 * Popup rule that offers a survey dialog once for each membership-age period, from ten days to one
 * year after registration. isEligible returns false when the shared LastShownStore reports isDue.
 * Otherwise it fetches the registration date, counts whole days since then, picks the first period
 * the count falls into, marks that period seen and stores it in shownInterval. show depends on
 * that state: it records the global last-shown instant and opens the dialog for the stored period.
 */
package app.survey.irl

import androidx.fragment.app.FragmentManager
import app.preferences.options.SurveyPeriod
import app.survey.irl.dialog.SurveyDateIrlDialog
import net.jalvivia.android.api.xl.services.MembersService
import popup.LastShownStore
import popup.PopupRule
import java.time.Clock
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

class SurveyDateIrlPopUpRule(
    private val membersService: MembersService,
    private val clock: Clock,
    private val popupGlobalState: LastShownStore,
    private val state: IntervalSeenStore,
) : PopupRule {

    companion object {
        const val RULE_NAME = "SurveyDateIrlPopUpRule"
        const val DIALOG_TAG = "SURVEY_DATE_IRL_DIALOG_TAG"
    }

    private var shownInterval: String? = null

    override fun isEligible(): Boolean {
        if (popupGlobalState.isDue(clock)) return false

        // The registration date is in UTC and truncated to midnight, so a missing date or a failed
        // fetch makes the rule ineligible.
        val registeredDate = getRegistrationDate()?.truncatedTo(ChronoUnit.DAYS)
            ?: return false

        // Today is taken at midnight in the same offset, so the difference counts calendar days.
        val today = OffsetDateTime.now(clock)
            .withOffsetSameInstant(registeredDate.offset)
            .truncatedTo(ChronoUnit.DAYS)
        val daysSinceRegistration = ChronoUnit.DAYS.between(registeredDate, today)

        // Each period's length is counted back from today, so months vary; for example, on 15
        // March of a non-leap year, ONE_MONTH is 28 days.
        val intervals = mapOf(
            SurveyPeriod.TEN_DAYS to ChronoUnit.DAYS.between(today.minusDays(10), today),
            SurveyPeriod.ONE_MONTH to ChronoUnit.DAYS.between(today.minusMonths(1), today),
            SurveyPeriod.TWO_MONTH to ChronoUnit.DAYS.between(today.minusMonths(2), today),
            SurveyPeriod.THREE_MONTH to ChronoUnit.DAYS.between(today.minusMonths(3), today),
            SurveyPeriod.SIX_MONTH to ChronoUnit.DAYS.between(today.minusMonths(6), today),
            SurveyPeriod.ONE_YEAR to ChronoUnit.DAYS.between(today.minusYears(1), today)
        )

        // mapOf keeps insertion order, so shorter periods are checked first and the first match
        // wins.
        for ((interval, intervalDays) in intervals) {
            if (isDueForInterval(daysSinceRegistration, intervalDays, interval.name)) {
                // The period is marked seen during the check, before show runs.
                state.markSeen(interval.name)
                shownInterval = interval.name
                return true
            }
        }

        return false
    }

    override fun show(fragmentManager: FragmentManager) {
        // Does nothing if no period was selected.
        shownInterval?.let {
            popupGlobalState.setLastShown(clock.instant())
            SurveyDateIrlDialog.newInstance(it)
                .show(fragmentManager, DIALOG_TAG)
        }
    }

    /**
     * Any thrown error, unsuccessful response or missing field yields null, and failures are
     * logged under RULE_NAME.
     */
    private fun getRegistrationDate(): OffsetDateTime? = try {
        val response = membersService.getMembers()
        if (response.isSuccessful) {
            response.body
                ?.members
                ?.inscriptionDate
                ?.withOffsetSameInstant(ZoneOffset.UTC)
        } else {
            timber.log.Timber.tag(RULE_NAME).w("Failed to fetch registration date")
            null
        }
    } catch (e: Throwable) {
        timber.log.Timber.tag(RULE_NAME).e(e, "Exception while fetching registration date")
        null
    }

    // Eligible from the interval's day count up to two days later, once per interval.
    private fun isDueForInterval(daysSince: Long, intervalDays: Long, intervalKey: String): Boolean {
        // For example, when ONE_MONTH is 28 days, days 28, 29 and 30 qualify.
        val inRange = daysSince in intervalDays..intervalDays + 2
        return inRange && !state.isSeen(intervalKey)
    }
}
