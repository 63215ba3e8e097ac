/*
 * Declares a single operation that persists contact information and reports failure by throwing
 * SaveContactInformationException.
 */
package app.eventsubscribe

import contactinformation.ContactInformation
import net.jalvivia.android.zalviza.registration.subscribe.core.SaveContactInformationException

interface ContactInformationSaver {
    @Throws(SaveContactInformationException::class)
    fun saveContactInformation(contactInformation: ContactInformation)
}
