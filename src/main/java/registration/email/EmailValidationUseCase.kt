/*
 * Starts validation of an e-mail; it returns nothing, so the outcome must reach callers another
 * way.
 */
package registration.email

interface EmailValidationUseCase {
    fun validate(email: String)
}
