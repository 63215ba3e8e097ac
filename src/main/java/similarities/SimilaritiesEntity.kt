/*
 * Holds, for both members, a male flag and an optional main picture URL, plus the shared
 * referential items.
 */
package similarities

import app.reflist.ReferentialItem

data class SimilaritiesEntity(
    val memberMeIsMale: Boolean,
    val memberMeMainPicture: String? = null,
    val memberIsMale: Boolean,
    val memberMainPicture: String? = null,
    val similarities: List<ReferentialItem>? = emptyList()
)
