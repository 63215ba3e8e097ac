/*
 * Works out whether a boost or incognito mode is active by querying two remote services in turn.
 * getMode asks the boost endpoint first and checks incognito only when no started boost is
 * reported. Each helper turns an XlException, an unsuccessful response, a missing body or any
 * parsing throwable into NrcException. getMode logs that exception and returns null, the same
 * value it returns when neither mode is on.
 */
package app.counters.repository2

import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import logging.Logger
import bottomnavigation2.BoostOrIncognito
import bottomnavigation2.NrcRepository
import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException

class NrcRepositoryImpl(
    private val boostService: BoostApi,
    private val incognitoService: IncognitoService,
    private val clock: Clock
) : NrcRepository {


    override fun getMode(): BoostOrIncognito? {
        var mode: BoostOrIncognito?
        try {
            // A null result, meaning there is no boosts list, falls into the else branch just as
            // false does.
            mode = when (fetchBoosts()) {
                true -> BoostOrIncognito.BOOST
                else -> when (fetchIncognito()) {
                    true -> BoostOrIncognito.INCOGNITO
                    else -> null
                }
            }
        } catch (e: NrcException) {
            Logger.info(e)
            mode = null
        }
        return mode
    }


    private fun fetchIncognito(): Boolean? {
        val r = try {
            incognitoService.getOne()
        } catch (xlException: XlException) {
            throw NrcException("Network error", xlException)
        }
        if (r.isSuccessful()) {
            // A null body raises NrcException inside this try, so it is wrapped again as "Parsing
            // error" with the original as its cause.
            try {
                val body = r.body ?: throw NrcException("Body is null", r.cause)
                // Incognito counts only when it is on and its end date is later than the injected
                // clock's time. A missing end date gives false, and a missing incognito object
                // gives null.
                return body.incognito?.let { incognito ->
                    incognito.on && incognito.endDate?.let { OffsetDateTime.now(clock).isBefore(it) } ?: false
                }
            } catch (t: Throwable) {
                throw NrcException("Parsing error", t)
            }
        } else {
            throw NrcException("Request not successful (${r.code})", r.cause)
        }
    }


    private fun fetchBoosts(): Boolean? {
        val r = try {
            boostService.getBoosts(BoostStatus.STARTED)
        } catch (xlException: XlException) {
            throw NrcException("Network error", xlException)
        }
        if (r.isSuccessful()) {
            try {
                val body = r.body ?: throw NrcException("Body is null", r.cause)
                // An empty list gives false, and a missing list gives null.
                return body.boosts?.isNotEmpty()
            } catch (t: Throwable) {
                throw NrcException("Parsing error", t)
            }
        } else {
            throw NrcException("Request not successful (${r.code})", r.cause)
        }
    }


}
