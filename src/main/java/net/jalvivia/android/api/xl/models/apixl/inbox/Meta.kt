/*
 * Holds a total count and optional links read from JSON.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(val total: Int, val links: MetaLinks?)
