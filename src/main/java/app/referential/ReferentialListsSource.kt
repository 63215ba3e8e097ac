package app.referential

import api.endpoints.RefListApi
import app.referential2.ReferentialItem
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists
import net.jalvivia.android.common.reflist.repository.ReferentialItemException
import referential.parse.ReferentialItemParser

/**
 * Reads the list named [referentialListName] from the referential lists of the server, in the
 * section that [listSelector] picks (the member's own profile lists or the search lists).
 */
class ReferentialListsSource(
    private val service: RefListApi,
    private val listSelector: (JsonReferentialLists) -> Map<String, JsonProfileItem>?,
    private val referentialItemParser: ReferentialItemParser,
    private val referentialListName: String
) : ReferentialItemRepository {

    override fun getReferentialItem(): ReferentialItem {
        val response = try {
            service.getRefLists()
        } catch (e: XlException) {
            throw ReferentialItemException("Network error", e)
        }
        if (!response.isSuccessful()) {
            throw ReferentialItemException("Request not successful (${response.code})", response.cause)
        }
        val item = response.body?.referential_lists?.let(listSelector)?.get(referentialListName)
            ?: throw ReferentialItemException("No referential list $referentialListName")
        val values = try {
            referentialItemParser.parse(item)
        } catch (e: IllegalArgumentException) {
            throw ReferentialItemException("Parsing error", e)
        }
        return ReferentialItem(referentialListName, item.title.orEmpty(), values)
    }
}
