/*
 * Fetches the incognito state from IncognitoService, checks it, and maps it to a MeIncognito,
 * turning network, HTTP and parsing failures into MeIncognitoException. When a valid period is
 * returned, the result carries Incognito with eligibility set to false. When the body has no
 * incognito section, the result has no Incognito and the EligibilityChecker answer for the
 * "incognito" key is used instead.
 */
package incognito.repository

import app.incognito.Incognito
import app.incognito.IncognitoRepository2
import app.incognito.MeIncognito
import api.endpoints.IncognitoService
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.me.incognito.get.core.MeIncognitoException

class MeIncognitoRepositoryImpl(
    private val incognitoService: IncognitoService,
    private val eligibilityChecker: EligibilityChecker,
    private val clock: Clock
) : IncognitoRepository2 {

    override fun fetch(): MeIncognito {

        // Only XlException is wrapped as a network error here.
        val request = try {
            incognitoService.getOne()
        } catch (e: XlException) {
            throw MeIncognitoException("Network error", e)
        }

        // A failed response throws before the body is read, and the message includes the status
        // code.
        if (!request.isSuccessful()) {
            throw MeIncognitoException("Request not successful (${request.code})", request.cause)
        }

        val data = try {
            val jsonResult = request.body
                ?: throw MeIncognitoException("Body is null", request.cause)

            // If incognito is null, run yields null, so data is null and the eligibility branch
            // below runs.
            jsonResult.incognito?.run {
                val start = startDate
                    ?: throw MeIncognitoException("Start date must not be null.")
                val end = endDate
                    ?: throw MeIncognitoException("End date must not be null.")

                if (start.isAfter(end)) throw MeIncognitoException(
                    "End date must be after start date."
                )

                val now = OffsetDateTime.now(clock)
                // isBefore is strict, so an end date exactly equal to now still passes.
                if (end.isBefore(now)) throw MeIncognitoException(
                    "End date must not be before now."
                )

                Incognito(on, end)
            }
        } catch (e: Throwable) {
            throw MeIncognitoException("Parsing error", e)
        }

        return if (data != null) {
            MeIncognito(data, isEligible = false)
        } else {
            // A null answer from the checker is treated as a failure, not as false.
            val isEligible = eligibilityChecker.isEligible("incognito") ?: throw MeIncognitoException()
            MeIncognito(null, isEligible)
        }
    }
}
