/*
 * Wraps a Message with its Meta; either stays null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostMessage(
    var messages: Message? = null,
    var meta: Meta? = null
) {

}
