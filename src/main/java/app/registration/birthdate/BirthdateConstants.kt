/*
 * Birthdate-entry settings; uuuu lets STRICT parsing accept years without an era.
 */
package app.registration.birthdate

object BirthdateConstants {

    const val DEBOUNCE_MILLIS = 800L
    const val DATE_PATTERN = "dd/MM/uuuu"
}
