/*
 * Decides which NrcType applies by querying started boosts first, and calls the incognito service
 * only when no boost is active. Network, HTTP and parsing failures are all turned into
 * NrcException, which the outer catch logs at verbose level and converts into null, so callers get
 * a type or null and never an exception of that kind. The injected Clock supplies the current time
 * for the incognito end-date check.
 */
package app.interactions.repository

import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.response.Response2
import logging.Logger
import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.me.interactions.zone.core.NrcException
import net.jalvivia.android.me.interactions.zone.core.NrcRepository
import net.jalvivia.android.me.interactions.zone.core.NrcType

/**
 * Repository qui va appeler le service API des boosts, puis, dans le cas où rien n'a été trouvé, celui de l'incognito.
 */
class BoostIncognitoRepository(

    private val boostsService: BoostApi,
    private val incognitoService: IncognitoService,
    private val clock: Clock
) : NrcRepository {

    /**
     * Returns BOOST, INCOGNITO or null, where null means neither is active or a step failed.
     */
    override fun fetchNrcType(): NrcType? {
        return try {
            val boostsResponse: Response2<Boosts>
            try {
                boostsResponse = boostsService.getBoosts(BoostStatus.STARTED)
            } catch (e: XlException) {
                throw NrcException("Network error", e)
            }
            if (!boostsResponse.isSuccessful) {
                throw (NrcException("Request not successful (${boostsResponse.code})", boostsResponse.cause))
            }
            var areBoostsEnabled: Boolean?
            try {
                val boosts = boostsResponse.body
                    ?: throw NrcException("Body is null", boostsResponse.cause)
                // A null boosts list gives null rather than false, and both lead to the incognito
                // fallback.
                areBoostsEnabled = boosts.boosts?.let { it.isNotEmpty() }
            } catch (t: Throwable) {
                // The "Body is null" NrcException is thrown inside this try, so it is caught here
                // too and rewrapped as a parsing error, with the original as its cause.
                throw (NrcException("Parsing error", t))
            }
            if (areBoostsEnabled == true) {
                NrcType.BOOST
            } else {
                val incognitoResponse: Response2<JsonIncognitoResult>
                try {
                    incognitoResponse = incognitoService.getOne()
                } catch (e: XlException) {
                    throw NrcException("Network error", e)
                }
                val incognito = incognitoResponse.body?.incognito
                // Both "on" and a future end date are required: with on = true and an endDate one
                // hour after now(clock), the result is true and INCOGNITO is returned. A null or
                // past endDate gives false, and a null incognito gives null, so both return null.
                val isIncognitoEnabled = incognito?.let { it.on && (it.endDate != null && OffsetDateTime.now(clock).isBefore(it.endDate!!)) }
                if (isIncognitoEnabled == true)
                    NrcType.INCOGNITO
                else
                    null
            }
        } catch (e: NrcException) {
            Logger.verbose(e)
            null
        }
    }
    
}
