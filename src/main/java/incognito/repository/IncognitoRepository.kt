package incognito.repository

import android.content.res.Resources
import api.endpoints.IncognitoService
import app.incognito.IncognitoLoader
import app.incognito.IncognitoLoaderImpl
import app.incognito.IncognitoStatePresenter
import date.RemainingTimeFormatterImpl
import eligibility.EligibilityChecker
import incognito2.IncognitoState
import java.time.Clock

/**
 * Builds the loader of the member's incognito status: the repository reads the status (or the
 * eligibility when there is none) and the presenter turns it into an IncognitoState for [view].
 */
class IncognitoRepository(
    private val service: IncognitoService,
    private val eligibilityChecker: EligibilityChecker,
    private val resources: Resources,
    private val clock: Clock,
) {
    fun createLoader(view: (IncognitoState) -> Unit): IncognitoLoader =
        IncognitoLoaderImpl(
            MeIncognitoRepositoryImpl(service, eligibilityChecker, clock),
            IncognitoStatePresenter(view, RemainingTimeFormatterImpl(resources, clock))
        )
}
