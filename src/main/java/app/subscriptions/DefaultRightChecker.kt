/*
 * Asks RightsService for the rights matching one include value and reports whether the first right
 * returned is eligible and has the expected name. Network errors, unsuccessful responses, a null
 * body and any failure while reading the body become RightCheckException, which is logged and
 * turned into a null result.
 */
package app.subscriptions

import api.endpoints.RightsService
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException

class DefaultRightChecker(
        private val service: RightsService,
        private val include: String,
        private val result: String
) : RightChecker {

    override fun check(): Boolean? {
        try {

            val todosResponse = try {
                service.getRights(listOf(include))
            } catch (ne: XlException) {
                throw RightCheckException("Network error", ne)
            }

            if (!todosResponse.isSuccessful) {
                throw RightCheckException("Request not successful (${todosResponse.code})", todosResponse.cause)
            }

            try {
                // This exception is caught by the Throwable handler below, so it is logged as a
                // parsing error.
                val body = todosResponse.body ?: throw RightCheckException("Body is null", todosResponse.cause)
                val right = body.rights.firstOrNull()

                // An empty rights list gives null rather than false, and an eligible right with
                // another name gives false.
                return right?.let { it.isEligible && it.name == result }

            } catch (t: Throwable) {
                throw RightCheckException("Parsing error", cause = t)
            }

        } catch (e: RightCheckException) {
            Timber.e(e, "Cannot find rights")
        }

        return null
    }

    class RightCheckException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)

}
