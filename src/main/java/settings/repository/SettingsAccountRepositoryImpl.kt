/*
 * Reports whether boost auto-refill is enabled by fetching the account through AccountApi.
 * XlException, an unsuccessful response, a null body and any parsing failure all become
 * SettingsAccountException.
 */
package settings.repository

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.me.settings.boost.core.SettingsAccountException
import settings.boost2.SettingsAccountRepository

class SettingsAccountRepositoryImpl(private val service: AccountApi) : SettingsAccountRepository {

    override fun hasAccount(): Boolean {
        val response = try {
            service.getMeAccount()
        } catch (e: XlException) {
            throw SettingsAccountException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw SettingsAccountException("Request not successful (${response.code})", response.cause)
        }

        val boostAutoRefillEnable = try {
            // This throw sits inside the try, so the catch rewraps it as a Parsing error with this
            // exception as cause.
            val body = response.body ?: throw SettingsAccountException("Body is null", response.cause)
            body.jsonAccount?.boostAutoRefillEnable
        } catch (e: Throwable) {
            throw SettingsAccountException("Parsing error", e)
        }

        // A missing account or flag counts as disabled.
        return boostAutoRefillEnable ?: false
    }

}
