/*
 * Determines incognito status. The eligibility check runs first, and only eligible users trigger a
 * service call; incognito counts as active when the response body has a non-null incognito field.
 * Unknown eligibility and network, status or body problems all surface as
 * IncognitoRepository.IncognitoException.
 */
package incognito.repository2

import api.endpoints.IncognitoService
import app.callback3.IncognitoStatus
import eligibility.EligibilityChecker
import net.jalvivia.android.activities.lists.incognito.promotion.get.core.IncognitoRepository
import net.jalvivia.android.api.xl.XlException

class IncognitoRepositoryImpl(
    private val eligibilityChecker: EligibilityChecker,
    private val incognitoService: IncognitoService,
) : IncognitoRepository {

    override fun fetchStatus(): IncognitoStatus {
        val isEligible = eligibilityChecker.isEligible("incognito")
        // A null answer means eligibility is unknown, and it is reported as an exception rather
        // than treated as ineligible.
        if (isEligible == null) throw IncognitoRepository.IncognitoException()
        // Ineligible users skip the network call entirely.
        return if (isEligible) IncognitoStatus(eligible = true, active = isIncognitoActive())
        else IncognitoStatus(eligible = false)

    }

    fun isIncognitoActive(): Boolean {
        val it = try {
            incognitoService.one
        } catch (cause: XlException) {
            throw IncognitoRepository.IncognitoException(message = "Network error", cause = cause)
        }
        if (!it.isSuccessful) {
            throw IncognitoRepository.IncognitoException(
                message = "Request not successful (${it.statusCode})",
                cause = it.cause
            )
        }
        // runCatching catches any throwable here, including the null-body exception, and rewraps
        // it as Parsing error with the original kept as the cause.
        return runCatching {
            val body = it.body
                ?: throw IncognitoRepository.IncognitoException(message = "Body is null", cause = it.cause)
            body.incognito != null
        }
            .getOrElse { e ->
                throw IncognitoRepository.IncognitoException(message = "Parsing error", cause = e)
            }

    }
}
