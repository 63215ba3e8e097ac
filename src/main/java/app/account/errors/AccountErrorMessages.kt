package app.account.errors

import android.content.res.Resources
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors

/**
 * Turns the account API's error codes into the texts to show: a code is the name of a string
 * resource of the app (e.g. ACCOUNTS_EMAIL_BAD_FORMAT); a code without a text is shown as is.
 */
class AccountErrorMessages(private val resources: Resources, private val packageName: String) {

    fun toMessage(errors: XLResultErrors): String {
        val code = errors.errors?.firstOrNull()?.code ?: return errors.message.orEmpty()
        val id = resources.getIdentifier(code, "string", packageName)
        return if (id != 0) resources.getString(id) else code
    }
}
