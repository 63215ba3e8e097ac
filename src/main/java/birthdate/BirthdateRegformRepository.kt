package birthdate

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMetas
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMember
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.reg.form.birthdate.core.BirthdateRegformException

/**
 * Asks the account service whether a birthdate (ISO date-time) is accepted for a new member.
 */
class BirthdateRegformRepository(private val accountService: AccountApi) {

    fun isValid(birthdate: String): Boolean = try {
        accountService.validateBirthdate(
            JsonMutableMembers(JsonMutableMember(birth_date = birthdate), JsonMetas("conversational_form"))
        ).isSuccessful()
    } catch (e: XlException) {
        throw BirthdateRegformException("Network error", e)
    }
}
