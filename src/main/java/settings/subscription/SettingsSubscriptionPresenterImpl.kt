/*
 * Turns subscription data into view states sent through the view callback. showSubscription first
 * checks that the pass ends after the clock's current time. If it does, it builds view data from
 * the pass and option labels and from localized date strings. If it does not, it falls back to
 * showEmpty. Errors are logged and become Unavailable. The clock supplies both the current instant
 * and the zone that dates are shown in.
 */
package settings.subscription

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.settings.subscription.R
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import logging.Logger
import settings.subscription2.SettingsArc
import settings.subscription2.SettingsSubscription
import settings.subscription2.SubscriptionView

/**
 * Keeps no state between calls, and every result leaves through the view callback.
 */
class SettingsSubscriptionPresenterImpl(
    private val view: (SettingsSubscriptionViewState) -> Unit,
    private val resources: Resources,
    private val clock: Clock,
    private val locale: Locale = Locale.getDefault()
) : SubscriptionView {

    // region [SubscriptionView]

    override fun showError(e: Throwable) {
        Logger.instance.error(e)
        view(SettingsSubscriptionViewState.Unavailable)
    }

    override fun showEmpty() {
        view(
            SettingsSubscriptionViewState.DisplaySettingsSubscriptionView(
                SettingsSubscriptionViewData(
                    passNameText = null,
                    startDateText = null,
                    endDateText = null,
                    renewalDateText = null,
                    nextBillDateText = null,
                    isAutoRenewalDateVisible = false,
                    isNextBillDateVisible = false,
                    isAboRegisterVisible = true,
                    isEndDateVisible = false
                )
            )
        )
    }

    override fun showSubscription(settingsSubscription: SettingsSubscription, settingsArc: SettingsArc?) {
        // A missing pass, a missing end date or an end date not after now shows the empty layout
        // instead, and settingsArc is then ignored.
        if (hasFutureEndDate(settingsSubscription))
            view(
                SettingsSubscriptionViewState.DisplaySettingsSubscriptionView(
                    buildViewData(settingsSubscription, isActivated(settingsArc))
                )
            )
        else
            showEmpty()
    }

    // endregion


    // region [Helper]

    @VisibleForTesting
    fun buildViewData(settingsSubscription: SettingsSubscription, isAutoRenewalDateVisible: Boolean): SettingsSubscriptionViewData {
        val aboRegisterText = buildPassName(settingsSubscription)
        val startDateText = formatStartDate(settingsSubscription)
        val endDateText = formatEndDate(settingsSubscription)
        val renewalDateText = formatRenewalDate(settingsSubscription)
        val nextBillDateText = formatNextBillDate(settingsSubscription)
        // Matches nextBillDateText being non-null, since formatDate returns null exactly when the
        // date is null.
        val isNextBillDateVisible = (settingsSubscription.subscription.pass?.nextBillDate != null)

        // The arguments are passed by position, so they must stay in the data class's declaration
        // order.
        return SettingsSubscriptionViewData(
            aboRegisterText,
            startDateText,
            endDateText,
            renewalDateText,
            nextBillDateText,
            isAutoRenewalDateVisible,
            isNextBillDateVisible,
            isAboRegisterVisible = false,
            isEndDateVisible = true
        )
    }

    /**
     * Case-sensitive prefix test: "activated" or "activated_x" give true, while "Activated", a
     * null arc or a null status give false.
     */
    fun isActivated(settingsArc: SettingsArc?): Boolean =
        (settingsArc != null && settingsArc.status != null && settingsArc.status.startsWith("activated", ignoreCase = false))

    fun buildPassName(settingsSubscription: SettingsSubscription): String {
        val listOfNotNulls =
            listOfNotNull(settingsSubscription.subscription.pass?.label) + settingsSubscription.subscription.options.map { it.label }
        // The pass label comes first, then the options in order, e.g. "Gold + Music". With
        // neither, the result is an empty string.
        return listOfNotNulls.joinToString(separator = " + ")
    }

    fun hasFutureEndDate(settingsSubscription: SettingsSubscription): Boolean {
        val endOfAbo: OffsetDateTime? = settingsSubscription.subscription.pass?.endDate
        val current = settingsSubscription.subscription.pass?.let { OffsetDateTime.now(clock) }

        // current is null only when pass is null, which also makes endOfAbo null, so isAfter never
        // receives null here. An end equal to now counts as not in the future.
        return endOfAbo?.isAfter(current) ?: false
    }

    @VisibleForTesting
    fun formatStartDate(settingsSubscription: SettingsSubscription): String? =
        formatDate(settingsSubscription.subscription.pass?.startDate, R.string.startDate)

    @VisibleForTesting
    fun formatEndDate(settingsSubscription: SettingsSubscription): String? =
        formatDate(settingsSubscription.subscription.pass?.endDate, R.string.endDate)

    /**
     * Also reads the pass end date, but shows it under the renewal label.
     */
    @VisibleForTesting
    fun formatRenewalDate(settingsSubscription: SettingsSubscription): String? = formatDate(settingsSubscription.subscription.pass?.endDate, R.string.renewalDate)

    @VisibleForTesting
    fun formatNextBillDate(settingsSubscription: SettingsSubscription): String? =
        formatDate(settingsSubscription.subscription.pass?.nextBillDate, R.string.nextBillDate)

    /**
     * The resource string is the format template and the formatted date fills it. A null time
     * yields null.
     */
    @VisibleForTesting
    fun formatDate(time: OffsetDateTime?, @StringRes res: Int): String? =
        time?.let { resources.getString(res).format(formatDateTime(it)) }

    fun formatDateTime(time: OffsetDateTime): String? {
        val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN, locale)
        // Converting to the clock's zone first can shift the day: 23:30 at offset +00:00 shows as
        // the next day in a +02:00 zone.
        return time.atZoneSameInstant(clock.zone).format(formatter)
    }

    companion object {
        const val DATE_PATTERN = "dd MMMM yyyy"
    }
    // endregion
}
