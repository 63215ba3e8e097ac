/*
 * Builds the search filter configuration from two backend calls. The referential lists call
 * provides a "me.search" map of criterion keys to items. The current member call provides the seek
 * ages used as the default age range. The age criterion is parsed with ageParser, while the
 * criteria from moreCriteriaFactory are turned into API keys and parsed with the general parser.
 * Each network, status or parsing failure is thrown as SearchConfigurationException.
 */
package search.config

import api.endpoints.RefListApi
import api.response.Response
import app.reflist.toApiKey
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.search.filters.config.core.SearchConfigurationException
import profile.criteria.ProfileCriteriaFactory
import referential.parse.ReferentialItemParser
import search.filters.config.ReferentialItem
import search.filters.config.SearchConfiguration
import search.filters.config.SearchConfigurationRepository
import search.member.SimpleMember
import search.member.SimpleMemberParser

internal class SearchConfigRepositoryImpl(
    private val memberService: MembersService,
    private val referentialListsService: RefListApi,
    private val parser: ReferentialItemParser,
    private val ageParser: ReferentialItemParser,
    private val memberParser: SimpleMemberParser,
    private val moreCriteriaFactory: ProfileCriteriaFactory,
) : SearchConfigurationRepository {

    override fun loadConfiguration(): SearchConfiguration {
        val criteria = moreCriteriaFactory.criteria().map { it.toApiKey() }
        var response: Response<*>
        try {
            response = referentialListsService.getRefLists()
        } catch (exception: XlException) {
            throw SearchConfigurationException("Network error", exception)
        }
        if (!response.isSuccessful) {
            throw SearchConfigurationException("Request not successful (${response.code})", response.cause)
        }

        try {
            val json: JsonReflistsResponse = response.body
                ?.let { it as JsonReflistsResponse }
                ?: throw SearchConfigurationException("Body is null", response.cause)

            // requireNotNull throws IllegalArgumentException when the search section is missing,
            // and the catch below reports it as a "Parsing error".
            val criteriaMap = requireNotNull(json.referential_lists.me.search)
            // The member request runs inside this try, so its network and status failures also
            // reach the caller as the cause of a "Parsing error".
            val memberData = fetchMember()

            return SearchConfiguration(
                seekMinAge = memberData.seekMinAge,
                seekMaxAge = memberData.seekMaxAge,
                ageReferentialValues = parseCriterion(criteriaMap["age"], ageParser),
                // only the criteria known to the referential lists are kept
                referentialList = criteria.filter { criteriaMap.containsKey(it) }
                    .associateWith {
                        // The keys come from the filter above, so each lookup finds an entry. For
                        // example, criteria ["x", "y"] with only "x" in the map give a single
                        // entry for "x".
                        parseCriterion(criteriaMap[it], parser)
                    }
            )
        } catch (throwable: Throwable) {
            throw SearchConfigurationException("Parsing error", throwable)
        }
    }

    private fun fetchMember(): SimpleMember {
        var response: Response<*>
        try {
            response = memberService.getMembers()
        } catch (exception: XlException) {
            throw SearchConfigurationException("Network error", exception)
        }
        if (!response.isSuccessful) {
            throw SearchConfigurationException("Request not successful (${response.code})", response.cause)
        }

        try {
            val json: Members = response.body
                ?.let { it as Members }
                ?: throw SearchConfigurationException("Body is null", response.cause)

            // Reading the seek ages from the member list is delegated to memberParser, and any
            // exception it throws becomes a "Parsing error" here.
            return memberParser.parse(json.members)
        } catch (throwable: Throwable) {
            throw SearchConfigurationException("Parsing error", throwable)
        }
    }

    /**
     * A null item yields an empty title, and the null is still passed to itemParser.parse, whose
     * result supplies the values.
     */
    private fun parseCriterion(item: JsonProfileItem?, itemParser: ReferentialItemParser): ReferentialItem =
        ReferentialItem(item?.title ?: "", itemParser.parse(item))
}
