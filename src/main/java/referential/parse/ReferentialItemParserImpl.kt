/*
 * Maps every value of a profile item to its id and text, with no filtering.
 */
package referential.parse

import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

class ReferentialItemParserImpl : ReferentialItemParser {

    /**
     * Throws when item, its values or any value's text is null; when ids repeat, the later entry
     * wins.
     */
    override fun parse(item: JsonProfileItem?): Map<Int, String> =
            requireNotNull(item?.values)
                    .map { Pair(it.id, requireNotNull(it.text)) }
                    .toMap()
}
