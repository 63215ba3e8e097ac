/*
 * Reads the current member's country from the members service. The method returns only a non-null
 * `Country`; every other outcome becomes a `GetUserCountryException` carrying a reason.
 */
package zalviza.list.repository

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.geo.Country
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.zalviza.list.core.GetUserCountryRepository

class GetUserCountryRepositoryImpl(private val membersService: MembersService) : GetUserCountryRepository {

    /**
     * Throws rather than returning null, so callers must handle `GetUserCountryException`.
     */
    override fun getCountry(): Country {
        try {
            return membersService.getMembers()
                    .let {
                        if (it.isSuccessful) {
                            try {
                                it.body?.let {
                                    // Geo and country are both optional; if either is null,
                                    // control falls through to the throw below.
                                    it.members.geo?.country?.let {
                                        // This non-local return exits `getCountry` with the
                                        // country.
                                        return it
                                    }
                                    throw GetUserCountryRepository.GetUserCountryException("no country available")
                                }
                                        ?: throw GetUserCountryRepository.GetUserCountryException("Body is null", it.cause)
                            } catch (e: Throwable) {
                                // This catch covers the whole body block, so "no country
                                // available" and "Body is null" also surface as "Parsing error",
                                // with the original exception kept as the cause.
                                throw GetUserCountryRepository.GetUserCountryException("Parsing error", e)
                            }
                        } else {
                            throw GetUserCountryRepository.GetUserCountryException("Request not successful (${it.code})", it.cause)
                        }
                    }
        } catch (e: XlException) {
            // Only XlException from `getMembers` is reported as a network error.
            throw GetUserCountryRepository.GetUserCountryException("Network error", e)
        }
    }
}
