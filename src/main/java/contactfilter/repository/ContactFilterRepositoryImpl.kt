/*
 * Reads the contact filter flags from the filter endpoint and joins them with the age range read
 * from the members service into one result. getFilters makes the first call, turns an HTTP 402
 * into a pay-wall or plain error through resolveError, and passes the filter map to parseFilters,
 * which makes the second call. Each failure path throws an exception instead of returning a
 * partial result.
 */
package contactfilter.repository

import api.endpoints.ContactFilterApi
import contactfilter.core.AgeRange
import contactfilter.core.ContactFilters
import contactfilter.core.ContactFiltersRepository
import contactfilter.core.ContactFiltersResult
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.contact.filter.home.legacy.getfilters.core.GetContactFiltersException
import net.jalvivia.android.contact.filter.home.legacy.getfilters.core.HaveToPayException

class ContactFilterRepositoryImpl(
    private val contactFilterService: ContactFilterApi,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker
) : ContactFiltersRepository {

    // Users eligible to the "opt_zen" option get a pay wall instead of a plain error
    @Throws(GetContactFiltersException::class, HaveToPayException::class)
    private fun resolveError(): Exception {
        // Only a true answer counts, and anything else falls through to the plain error, so this
        // method never returns normally.
        if (eligibilityChecker.isEligible("opt_zen") == true)
            throw HaveToPayException()
        throw GetContactFiltersException()
    }

    @Throws(GetContactFiltersException::class)
    private fun parseFilters(filters: Map<String, Boolean>): ContactFiltersResult {

        val xlResponse = try {
            membersService.getMembers()
        } catch (e: XlException) {
            throw GetContactFiltersException("Network error", e)
        }

        if (!xlResponse.isSuccessful)
            throw GetContactFiltersException("Request not successful (${xlResponse.code})", xlResponse.cause)

        // Any failure in this block, including the body and age checks below, is rethrown wrapped
        // as a parsing error.
        return try {
            val body = xlResponse.body ?: throw GetContactFiltersException("Body is null", xlResponse.cause)
            val age = body
                .members
                .search
                ?.getRangeByKey("age")
                ?.firstValue()
                ?: throw GetContactFiltersException("No age found")
            // Missing filter keys default to false, so a map holding only age=true gives age true
            // and the other three flags false.
            ContactFiltersResult(
                ContactFilters(
                    relationType = filters["relation_type"] ?: false,
                    age = filters["age"] ?: false,
                    ageRange = age.let { AgeRange(min = it.min, max = it.max) },
                    country = filters["country"] ?: false,
                    profilePicture = filters["profile_picture"] ?: false
                )
            )
        } catch (e: Throwable) {
            throw GetContactFiltersException("Parsing error", e)
        }
    }

    override fun getFilters(): ContactFiltersResult {

        return try {
            val response = contactFilterService.getContactFilters()
            // The 402 status is checked before the body is read, so a pay-wall response never
            // reaches parsing.
            if (response.code == 402) throw resolveError()
            response.body
                ?.contactFilter
                ?.filters
                ?.let { parseFilters(it) }
                ?: throw GetContactFiltersException()
        } catch (e: XlException) {
            throw GetContactFiltersException(cause = e)
        }
    }
}
