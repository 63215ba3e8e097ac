/*
 * Checks an e-mail address, signalling a rejected address by throwing and otherwise returning
 * normally.
 */
package registration.email

interface EmailRepository {
    @Throws(Throwable::class)
    fun checkEmail(email: String)
}
