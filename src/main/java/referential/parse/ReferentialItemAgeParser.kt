/*
 * Builds an id-to-text map from a profile item's values, keeping only ids inside the brand's
 * inclusive age range.
 */
package referential.parse

import brand.BrandResources
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

class ReferentialItemAgeParser(
    private val brandResources: BrandResources
) : ReferentialItemParser {

    /**
     * Throws IllegalArgumentException when item or its values is null. With a range of 18..99, an
     * id of 17 is dropped. When ids repeat, the later entry wins in toMap.
     */
    override fun parse(item: JsonProfileItem?): Map<Int, String> =
        requireNotNull(item?.values)
            .filter { it.id in brandResources.minAge()..brandResources.maxAge() }
            .map { Pair(it.id, it.text) }
            .toMap()
}
