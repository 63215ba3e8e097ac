/*
 * Single-method check of whether the configured country is valid, implemented by
 * ResourcesCountryValidator.
 */
package configuration.preferences

fun interface CountryValidator {

    fun isValid(): Boolean

}
