/*
 * Supplies search criteria under one referential key, preferring the locally stored item,
 * otherwise reading the member's search section from the members service.
 */
package criteria.repository

import app.criteria.CriteriaRepository
import app.criteria.Criterion
import app.resources6.ProfileItemAccess
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService

class SearchCriteriaRepository(
    private val store: ProfileItemAccess,
    private val referentialKey: String,
    private val parser: ProfileItemParser,
    private val membersService: MembersService
) : CriteriaRepository {

    override fun getCriteria() =
        store.getProfileItem(referentialKey)?.let {
            parser.parse(it)
        } ?: fetchCriteriaFromService() ?: emptyList()

    /**
     * A non-null range list, even an empty one, returns from the whole function at once, so id
     * values are read only when no range list exists for the key; a null body, members or search
     * gives null.
     */
    fun fetchCriteriaFromService(): List<Criterion>? =
        try {
            membersService.getMembers().body?.members?.let { member ->

                // Range values take precedence over id values
                member.search?.getRangeByKey(referentialKey)?.values
                    ?.map { jsonIntegerRange ->
                        Criterion.Range(jsonIntegerRange.min, jsonIntegerRange.max)
                    }
                    ?.let { return it }

                member.search?.getItemByKey(referentialKey)?.values
                    ?.map { Criterion.Id(it.id?.toInt() ?: return@map null) }
                    ?.filterNotNull()

            }
        } catch (ex: XlException) {
            // Service failures are logged and turned into null, so getCriteria falls back to an
            // empty list.
            Logger.error(ex)
            null
        }

}
