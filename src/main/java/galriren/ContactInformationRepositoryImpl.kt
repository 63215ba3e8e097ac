/*
 * Fetches the account's contact information and maps the first name, last name and phone number
 * into a ContactInformation.
 */
package galriren

import api.endpoints.AccountApi
import j71.ContactInformation
import j71.ContactInformationRepository
import net.jalvivia.android.api.xl.XlException

/**
 * Implementation of the [ContactInformationRepository].
 */
class ContactInformationRepositoryImpl(
        private val service: AccountApi
) : ContactInformationRepository {

    override fun getContactInformation(): ContactInformation? {
        return try {
            val response = service.getContactInformation()
            val apiContactInformation = response.body?.contact_information
            // A missing body or contact block gives null rather than an error.
            apiContactInformation?.let {
                ContactInformation(it.first_name, it.last_name, it.phone_number)
            }
        } catch (cause: XlException) {
            null
        }
    }
}
