package app.incognito

import date.RemainingTimeFormatter
import incognito2.IncognitoState
import java.time.OffsetDateTime
import logging.Logger

/**
 * Shows the incognito card: active or inactive with the time left, Initial when the member has no
 * incognito yet but may get one, hidden otherwise.
 */
class IncognitoStatePresenter(
    private val view: (IncognitoState) -> Unit,
    private val formatter: RemainingTimeFormatter
) : IncognitoPresenter {

    override fun presentNoIncognito(throwable: Throwable?) {
        throwable?.let { Logger.e(it) }
        view(IncognitoState.Hidden)
    }

    override fun presentEligible() {
        view(IncognitoState.Initial)
    }

    override fun presentIncognitoInactive(endTime: OffsetDateTime) {
        view(IncognitoState.Inactive(formatter.formatRemaining(endTime)))
    }

    override fun presentIncognitoActive(endTime: OffsetDateTime) {
        view(IncognitoState.Active(formatter.formatRemaining(endTime)))
    }
}
