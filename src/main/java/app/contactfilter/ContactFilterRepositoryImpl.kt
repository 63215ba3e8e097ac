/*
 * Builds the contact-filter setup for the current member by fetching, in order, the member, the
 * profile referential lists and the backend filter flags, then turning them into a
 * ContactFilterSpec. getFilters drives this flow. Each fetch wraps network exceptions,
 * unsuccessful responses, null bodies and parsing failures in a GetContactFilterException. A 402
 * on the filter request switches to a fallback spec where every filter is disabled and a
 * remote-config eligibility mode must be accepted. Otherwise, each key from the string list
 * provider becomes a simple, multi-value or range entry, depending on its referential item.
 */
package app.contactfilter

import api.endpoints.ContactFilterApi
import api.endpoints.RefListApi
import app.lists.StringListProvider
import contactfilter.domain.ContactFilterBounds
import contactfilter.domain.ContactFilterEntry
import vb0.GetContactFilterRepository
import contactfilter.domain.ContactFilterSpec
import eligibility.EligibilityChecker
import gender.Gender
import gender.GenderParser
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.contact.filter.home.get.core.GetContactFilterException
import referential.parse.ReferentialItemParser
import remoteconfig.RemoteConfigProvider

class ContactFilterRepositoryImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val contactFilterService: ContactFilterApi,
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val referentialItemParser: ReferentialItemParser,
    private val referentialItemAgeParser: ReferentialItemParser,
    private val eligibilityChecker: EligibilityChecker,
    private val genderParser: GenderParser,
    private val contactFiltersFactory: StringListProvider
) : GetContactFilterRepository {

    override fun getFilters(): ContactFilterSpec {

        // The member and referential lists are fetched before the filter request, so a failure in
        // either one throws before the 402 case is ever checked.
        val member = getMember()
        val gender = genderParser.parseOrUnknown(member.gender)

        val items = getReferentialLists()

        val apiResponse = try {
            contactFilterService.getContactFilters()
        } catch (xlException: XlException) {
            throw GetContactFilterException("Network error", xlException)
        }

        // 402 (payment required): build the fallback filters instead
        if (apiResponse.code == 402) {
            return buildFallbackFilters(gender, items)
        }

        // This check runs after the 402 case, so a 402 never reaches it; any other failing code,
        // such as 500, gives "Request not successful (500)".
        if (!apiResponse.isSuccessful) {
            throw GetContactFilterException("Request not successful (${apiResponse.code})", apiResponse.cause)
        }

        // The catch wraps every Throwable, including the null-body exception and anything
        // buildFilters throws, into a new "Parsing error" exception whose cause is the original.
        try {
            val contactFilter = (apiResponse.body ?: throw GetContactFilterException("Body is null", apiResponse.cause))
                .contactFilter.filters

            return buildFilters(contactFilter, items, member, gender)
        } catch (t: Throwable) {
            throw GetContactFilterException("Parsing error", t)
        }
    }

    /**
     * Build list of contactFilters from the backend flags
     */

    private fun buildFilters(
        backendFilters: Map<String, Boolean>,
        items: Map<String, JsonProfileItem>,
        member: Member,
        gender: Gender
    ): ContactFilterSpec.Multi {

        // Entries keep the provider's key order; keys with no backend flag are dropped because
        // buildFilter returns null for them.
        val filters: List<ContactFilterEntry> = contactFiltersFactory.getValues()
            .mapNotNull {
                buildFilter(it, member, backendFilters, items)
            }

        // A missing only_liked_member flag counts as false.
        val onlyLikedMember = backendFilters["only_liked_member"] ?: false

        return ContactFilterSpec.Multi(gender, filters, onlyLikedMember)
    }

    /**
     * Build list of disabled contactFilters when the contact filters request answers 402
     */
    private fun buildFallbackFilters(gender: Gender, items: Map<String, JsonProfileItem>): ContactFilterSpec.Product {
        // Resolved first, so a 402 ends in an exception unless the remote-config mode is accepted.
        val eligibilityMode = getEligibilityMode()

        // Unlike buildFilters, every provider key is kept here, whether or not the backend knows
        // it.
        val contactFilters = contactFiltersFactory.getValues().map { filterKey ->
            val profileItemKey = filterKey.takeIf { it != "relation_type" }
            val profileItem = profileItemKey?.let { items[it] }
            ContactFilterEntry.Simple(
                key = filterKey,
                isActivated = false,
                title = profileItem?.title
            )
        }

        return ContactFilterSpec.Product(eligibilityMode, gender, contactFilters, false)
    }

    private fun getEligibilityMode(): String {
        // only PASS or OPT_ZEN with a matching eligibility are accepted
        val eligibilityMode = remoteConfig.getNamespace("new_deal")
            .getString("contact_filter_eligibility_mode")

        // The mode is accepted only for "PASS" with isEligible("pass") equal to true, or for
        // "OPT_ZEN" with isEligible("opt_zen") equal to true; any other value or result is
        // rejected.
        if (eligibilityMode == null ||
            !((eligibilityMode == "PASS" && eligibilityChecker.isEligible("pass") == true) ||
                (eligibilityMode == "OPT_ZEN" && eligibilityChecker.isEligible("opt_zen") == true))
        ) {
            // Thrown with no message or cause.
            throw GetContactFilterException()
        }
        return eligibilityMode
    }

    private fun buildFilter(
        filterKey: String,
        member: Member,
        backendFilters: Map<String, Boolean>,
        items: Map<String, JsonProfileItem>
    ): ContactFilterEntry? {

        // A key with no backend flag yields no entry, but a flag set to false still yields an
        // entry with isActivated false.
        val isOn = backendFilters[filterKey] ?: return null
        val itemKey = filterKey.takeIf { it != "relation_type" }

        // The returns inside these inline lets leave buildFilter directly, so when a referential
        // item exists the function ends here with a Multi or Range entry.
        val title = itemKey
            ?.let { key -> items[key] }
            ?.let { item ->
                val title = item.title ?: ""
                // Any item type other than "range", including null, is treated as discrete.
                val isDiscrete = item.type != "range"
                if (isDiscrete) {
                    val idAndValuesMap = referentialItemParser.parse(item)
                    // The selected ids come from the member's saved search; the result is null
                    // when there is no search or no item for the key, and values without an id are
                    // skipped.
                    val ids = member.search?.getItemByKey(filterKey)?.values?.mapNotNull { it.id }
                    return ContactFilterEntry.Multi(
                        key = filterKey,
                        isActivated = isOn,
                        title = title,
                        allValues = idAndValuesMap,
                        selectedValues = ids
                    )
                } else {
                    // Only the "age" key uses the age-specific parser.
                    val idAndValuesMap = if (filterKey == "age") {
                        referentialItemAgeParser.parse(item)
                    } else {
                        referentialItemParser.parse(item)
                    }

                    // Only the first value of the saved range is used.
                    val range = member.search?.getRangeByKey(filterKey)?.firstValue()

                    // For example, min -1 and max -1 gives no bounds, while min -1 and max 50
                    // keeps ContactFilterBounds(-1, 50).
                    val bounds =
                        if (range == null || (range.min < 0 && range.max < 0)) null
                        else ContactFilterBounds(range.min, range.max)

                    return ContactFilterEntry.Range(
                        key = filterKey,
                        isActivated = isOn,
                        title = title,
                        allValues = idAndValuesMap,
                        bounds = bounds
                    )
                }
            }

        return if (title != null) {
            title
        } else {
            // This is reached for relation_type or for keys missing from the referential lists, so
            // such entries carry no title.
            ContactFilterEntry.Simple(key = filterKey, isActivated = isOn)
        }
    }

    private fun getMember(): Member {
        // The error handling follows the filter request, but with no 402 case, so any unsuccessful
        // member response throws.
        val memberResponse = try {
            membersService.getMembers()
        } catch (xlException: XlException) {
            throw GetContactFilterException("Network error", xlException)
        }

        if (!memberResponse.isSuccessful) {
            throw GetContactFilterException("Request not successful (${memberResponse.code})", memberResponse.cause)
        }

        try {
            val member = (memberResponse.body ?: throw GetContactFilterException("Body is null", memberResponse.cause))
                .members

            return member
        } catch (t: Throwable) {
            throw GetContactFilterException("Parsing error", t)
        }
    }

    private fun getReferentialLists(): Map<String, JsonProfileItem> {
        val response = try {
            referentialListsService.getRefLists()
        } catch (xlException: XlException) {
            throw GetContactFilterException("Network error", xlException)
        }

        if (!response.isSuccessful) {
            throw GetContactFilterException("Request not successful (${response.code})", response.cause)
        }

        try {
            // requireNotNull throws IllegalArgumentException for a null profile map; the catch
            // below rewraps it as "Parsing error".
            return requireNotNull(
                (response.body ?: throw GetContactFilterException("Body is null", response.cause))
                    .referential_lists
                    .me
                    .profile
            )
        } catch (t: Throwable) {
            throw GetContactFilterException("Parsing error", t)
        }
    }
}
