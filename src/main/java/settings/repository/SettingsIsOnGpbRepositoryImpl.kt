/*
 * Reports isOnGpb as true when the alternative-billing endpoint disallows alternative billing or
 * the subscription endpoint shows a current pass billed through STORE_ANDROID. Each check performs
 * its own request and raises SettingsIsOnGpbException for transport errors, unsuccessful
 * responses, null bodies and parsing failures.
 */
package settings.repository

import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.me.settings.boost.core.SettingsIsOnGpbException
import settings.boost2.SettingsIsOnGpbRepository

class SettingsIsOnGpbRepositoryImpl(
    private val service: AccountApi,
    private val billingService: AlternativeBillingApi,
    private val clock: Clock
) : SettingsIsOnGpbRepository {

    companion object {
        const val STORE_NAME = "STORE_ANDROID"
    }

    override fun isOnGpb(): Boolean {
        // The || short-circuits: the subscription request is made only when alternative billing is
        // allowed.
        return isAlternativeBillingOff() || hasActivePass()
    }

    fun hasActivePass(): Boolean {
        val response = try {
            service.getSubscription()
        } catch (e: XlException) {
            throw SettingsIsOnGpbException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw SettingsIsOnGpbException("Request not successful (${response.code})", response.cause)
        }

        return try {
            val body = response.body ?: throw SettingsIsOnGpbException("Body is null", response.cause)
            // A missing subscription or pass yields false.
            body.subscriptions?.pass?.run {
                // The pass counts only inside its window, both ends exclusive: start 10:00, end
                // 12:00, now 11:00 gives true, now 12:00 gives false; a null date gives false.
                billingSystem == STORE_NAME &&
                    OffsetDateTime.now(clock).run {
                        (endDate?.let { isBefore(it) } ?: false) && (startDate?.let { isAfter(it) } ?: false)
                    }
            } ?: false
        } catch (e: Throwable) {
            throw SettingsIsOnGpbException("Parsing error", e)
        }
    }

    fun isAlternativeBillingOff(): Boolean {
        val response = try {
            billingService.getAlternativeBilling()
        } catch (e: XlException) {
            throw SettingsIsOnGpbException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw SettingsIsOnGpbException("Request not successful (${response.code})", response.cause)
        }

        return try {
            val billing = response.body ?: throw SettingsIsOnGpbException("Body is null", response.cause)
            // isAllow false means alternative billing is off, which alone makes isOnGpb true.
            !billing.isAllow
        } catch (e: Throwable) {
            throw SettingsIsOnGpbException("Parsing error", e)
        }
    }

}
