package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

/**
 * Member information.
 */
@JsonClass(generateAdapter = true)
data class Members(

    var members: Member,
    /**
     * Additional information about the result.
     */
    var meta: MetaMembers? = null,
)
