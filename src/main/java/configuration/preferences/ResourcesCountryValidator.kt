/*
 * Decides whether any current locale matches the country encoded in the API id. On each isValid
 * call it fetches the locales and the id from the two providers, maps the id's third dot-separated
 * part to a two-letter country code, and compares that code with each locale's country.
 */
package configuration.preferences

import android.content.res.Resources

internal class ResourcesCountryValidator(
    private val localeProvider: LocaleProvider,
    private val apiIdProvider: ApiIdProvider
) : CountryValidator {

    /**
     * Convenience constructor that builds both providers from the same Resources.
     */
    constructor(resources: Resources) : this(
        localeProvider = ResourcesLocaleProvider(resources),
        apiIdProvider = ResourcesApiIdProvider(resources)
    )

    override fun isValid(): Boolean {
        val locales = localeProvider.get()
        val country = getCountryFromApiId()
        // Returns false when the locale list is empty or the id maps to no country, because a null
        // country never equals a locale's country.
        return locales
            .any { it.country == country }
    }

    private fun getCountryFromApiId(): String? {
        val apiId = apiIdProvider.get().split(".")

        // Only ids with exactly three parts carry a country: "a.b.UK" gives GB, while "a.b" and
        // "a.b.c.UK" both give null.
        return if (apiId.size == 3) {
            when (apiId[2]) {
                "AT" -> "AT"
                "BEN", "BEF" -> "BE"
                "CHG", "CHF" -> "CH"
                "DA" -> "DK"
                "FI" -> "FI"
                "FR" -> "FR"
                "IE" -> "IE"
                "IT" -> "IT"
                "NL" -> "NL"
                "NO" -> "NO"
                "SW" -> "SE"
                "PO" -> "PL"
                "GM" -> "DE"
                "SP" -> "ES"
                "UK" -> "GB"

                else -> null
            }
        } else null
    }
}
