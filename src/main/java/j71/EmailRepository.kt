package j71

import net.jalvivia.android.zalviza.registration.core.EmailException

/**
 * The e-mail address of the member's account, shown on the registration form.
 */
interface EmailRepository {
    @Throws(EmailException::class)
    fun getEmail(): String
}
