package profile.reflist.entity

import app.reflist.ReferentialItem

/**
 * A member's referential answers labelled for display: the "about me" profile fields and the
 * search criteria; either is null when the member has none.
 */
data class ProfileRefListEntity(
    val profile: List<ReferentialItem>?,
    val search: List<ReferentialItem>?
)
