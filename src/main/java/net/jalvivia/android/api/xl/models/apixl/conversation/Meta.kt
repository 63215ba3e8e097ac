/*
 * Pairs an origin string with MetaLinks; both default to null when JSON omits them.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.MetaLinks

@JsonClass(generateAdapter = true)
data class Meta(
    var origin: String? = null,
    var links: MetaLinks? = null
) {

}
