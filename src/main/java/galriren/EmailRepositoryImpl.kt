/*
 * Reads the current account's email and turns each failure stage into an EmailException with its
 * own message.
 */
package galriren

import api.endpoints.AccountApi
import j71.EmailRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.zalviza.registration.core.EmailException

class EmailRepositoryImpl(
    private val service: AccountApi
) : EmailRepository {

    override fun getEmail(): String {
        val r = try {
            service.getMeAccount()
        } catch (apiException: XlException) {
            throw EmailException("Network error", apiException)
        }

        // A reply that arrives but is not successful keeps its response code in the message.
        if (!r.isSuccessful) {
            throw EmailException("Request not successful (${r.code})", r.cause)
        }

        return try {
            val body = r.body ?: throw EmailException("Body is null", r.cause)
            val jsonAccounts = body.jsonAccount
            val email = jsonAccounts?.email
            email ?: throw EmailException("accounts should not be null")
        } catch (throwable: Throwable) {
            throw EmailException("Parsing error", throwable)
        }
    }

}
