/*
 * Holds one optional origin string, null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaMembers(var origin: String? = null)
