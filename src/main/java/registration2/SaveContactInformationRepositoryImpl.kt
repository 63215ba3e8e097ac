/*
 * Sends the user's contact information to the account API. Any failure, whether an unsuccessful
 * response or an XlException from the call, is reported as a SaveContactInformationException.
 */
package registration2

import api.endpoints.AccountApi
import app.eventsubscribe.ContactInformationSaver
import contactinformation.ContactInformation
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.JsonContactInformation
import net.jalvivia.android.api.xl.models.zalviza.JsonRegistrationContactInformation
import net.jalvivia.android.zalviza.registration.subscribe.core.SaveContactInformationException

class SaveContactInformationRepositoryImpl(
    private val service: AccountApi
) : ContactInformationSaver {

    @Throws(SaveContactInformationException::class)
    override fun saveContactInformation(contactInformation: ContactInformation) {
        try {
            // A transport failure comes as XlException, an HTTP error as an unsuccessful response.
            val response = service.putContactInformation(toJson(contactInformation))
            // Only the success flag and the cause are read from the response; a successful
            // response's body is ignored.
            if (!response.isSuccessful) {
                throw SaveContactInformationException("Save contact information failed", response.cause)
            }
        } catch (e: XlException) {
            throw SaveContactInformationException("Network error", e)
        }
    }

    /**
     * Copies first name, last name and phone unchanged into the nested JSON model. Nothing is
     * checked or trimmed here.
     */
    private fun toJson(contactInformation: ContactInformation) =
        JsonContactInformation(
            JsonRegistrationContactInformation(
                first_name = contactInformation.firstName,
                last_name = contactInformation.lastName,
                phone_number = contactInformation.phone
            )
        )
}
