package galriren

import api.endpoints.AccountApi
import registration.ContactInformation
import registration.ContactInformationRepository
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
            val apiContactInformation = response.body()?.contactInformation
            // Null when the response has no body or no contact information.
            apiContactInformation?.let {
                ContactInformation(it.firstName, it.lastName, it.phoneNumber)
            }
        } catch (cause: XlException) {
            // Network errors are swallowed and reported the same as an absent body: null.
            null
        }
    }
}
