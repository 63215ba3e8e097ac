/*
 * Maps each value of a profile item to one criterion, keeping their order, so ranges and ids can
 * sit mixed in one list.
 */
package criteria.repository

import app.criteria.Criterion
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue

class ProfileItemParserImpl : ProfileItemParser {

    override fun parse(item: JsonMutableProfileItem?): List<Criterion> {
        // A null item or a null values list yields an empty result rather than failing.
        val values = item?.values ?: emptyList()
        return values.map { value ->
            when(value) {
                is JsonMutableProfileItemValue.Range -> Criterion.Range(
                    min = value.min,
                    max = value.max
                )
                is JsonMutableProfileItemValue.Id -> Criterion.Id(
                    id = value.id
                )
            }
        }
    }

}
