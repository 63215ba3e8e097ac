/*
 * Wraps one required, non-null Meta value read from a "meta" key.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.interactions.Meta

@JsonClass(generateAdapter = true)
data class GetAudioLink(
    val meta: Meta
)
