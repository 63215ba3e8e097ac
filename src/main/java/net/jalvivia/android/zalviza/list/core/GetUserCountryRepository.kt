/*
 * Supplies the user's country; a failed lookup throws the nested GetUserCountryException, which
 * callers can catch to fall back.
 */
package net.jalvivia.android.zalviza.list.core

import net.jalvivia.android.api.xl.models.apixl.geo.Country

interface GetUserCountryRepository {

    @Throws(
        GetUserCountryException::class
    )
    fun getCountry(): Country

    class GetUserCountryException(
        message: String? = null,
        cause: Throwable? = null
    ) : Throwable(message, cause)

}
