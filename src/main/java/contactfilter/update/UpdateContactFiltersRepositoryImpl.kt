/*
 * Sends the four contact-filter flags in a single request and returns nothing on success. Failures
 * surface as UpdateContactFiltersException: an XlException thrown by the call becomes "Network
 * error", and an unsuccessful response becomes a message carrying its status code.
 */
package contactfilter.update

import api.endpoints.ContactFilterApi
import api.response.Response2
import contactfilter3.FilterRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilter
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.contact.filter.home.legacy.updatefilters.core.UpdateContactFiltersException

class UpdateContactFiltersRepositoryImpl(
    private val contactFilterService: ContactFilterApi
) : FilterRepository {

    override fun updateRemote(
        relationType: Boolean,
        age: Boolean,
        country: Boolean,
        profilePicture: Boolean
    ) {
        // The body type is Void, so only the success flag, code and cause are used.
        val response: Response2<Void> = try {
            contactFilterService.updateContactFilters(
                JsonContactFilters(
                    JsonContactFilter(
                        filters = mapOf(
                            "relation_type" to relationType,
                            "age" to age,
                            "country" to country,
                            "profile_picture" to profilePicture
                        )
                    )
                )
            )
        } catch (e: XlException) {
            throw UpdateContactFiltersException("Network error", e)
        }
        val code = response.code
        if (!response.isSuccessful)
            // The response's own cause is attached, so the underlying failure detail is kept for
            // callers.
            throw UpdateContactFiltersException("Request not successful ($code)", response.cause)
    }
}
