/*
 * Holds a thread's id, null when the JSON has none.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreadLink(
    var id: String? = null
) {

}
