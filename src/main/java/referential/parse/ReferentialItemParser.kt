/*
 * Contract for turning a profile item into an id-to-text map.
 */
package referential.parse

import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

interface ReferentialItemParser {

    fun parse(item: JsonProfileItem?): Map<Int, String>

}
