package app.boost

import api.endpoints.BoostApi
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus

/**
 * Reads all the member's boosts; a failed request throws its cause.
 */
class BoostsRepositoryImpl(
    private val boostService: BoostApi,
    private val boostsParser: BoostsParserImpl
) : BoostsRepository {

    override fun load(): BoostState {
        val response = boostService.getBoosts(BoostStatus.ALL)
        if (!response.isSuccessful()) {
            throw IllegalStateException("Request not successful (${response.code})", response.cause)
        }
        return boostsParser.parse(response.body?.boosts ?: listOf())
    }
}
