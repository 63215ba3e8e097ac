/*
 * Holds a birthdate as a plain string plus an optional formatted form.
 */
package regform

data class Birthdate(
    val simpleBirthdate: String,
    val formattedBirthdate: String?,
)
