/*
 * Supplies the criteria stored under one referential key, reading the local profile item first and
 * falling back to the member profile returned by the members service.
 */
package criteria.repository

import app.criteria.CriteriaRepository
import app.criteria.Criterion
import app.resources6.ProfileItemStore
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService

class ProfileCriteriaRepository(
    private val store: ProfileItemStore,
    private val referentialKey: String,
    private val parser: ProfileItemParser,
    private val membersService: MembersService
) : CriteriaRepository {

    /**
     * A stored item that parses to an empty list still wins; only a missing item, then a null
     * service result, leads to the empty list.
     */
    override fun getCriteria() =
        store.findProfileItem(referentialKey)?.let {
            parser.parse(it)
        } ?: fetchCriteriaFromService() ?: emptyList()

    fun fetchCriteriaFromService() =
        try {
            membersService.getMembers().body?.members?.profile?.getItemByKey(referentialKey)?.values?.map {
                Criterion.Id(it.id?.toInt() ?: return@map null)
            }?.filterNotNull()
        } catch (ex: XlException) {
            Logger.error(ex)
            null
        }

}
