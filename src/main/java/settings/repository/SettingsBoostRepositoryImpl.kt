/*
 * Fetches boosts with BoostStatus.ALL through BoostApi, passes the list to BoostParser and wraps
 * the parsed result in SettingsBoost. XlException, an unsuccessful response, a null body and any
 * parser failure are each rethrown as SettingsBoostException with its own message.
 */
package settings.repository

import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import api.endpoints.BoostApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.me.settings.boost.core.SettingsBoostException
import settings.boost.BoostParser
import settings.boost2.SettingsBoostRepository
import settings.boost2.SettingsBoost as SettingsBoostResult

class SettingsBoostRepositoryImpl(
    private val service: BoostApi,
    private val settingsBoostParser: BoostParser
) : SettingsBoostRepository {

    override fun getSettingsBoost(): SettingsBoostResult {
        val response = try {
            service.getBoosts(BoostStatus.ALL)
        } catch (e: XlException) {
            throw SettingsBoostException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw SettingsBoostException("Request not successful (${response.code})", response.cause)
        }

        val result = try {
            // Thrown inside the try, so the catch below rewraps it as a Parsing error whose cause
            // is this exception.
            val boosts = response.body ?: throw SettingsBoostException("Body is null", response.cause)
            // A null boost list is parsed as empty rather than treated as an error.
            settingsBoostParser.parse(boosts.boosts ?: listOf())
        } catch (e: Throwable) {
            throw SettingsBoostException("Parsing error", e)
        }

        return SettingsBoostResult(result)
    }

}
