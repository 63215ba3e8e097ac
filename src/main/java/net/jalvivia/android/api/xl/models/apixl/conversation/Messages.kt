/*
 * Holds one page of conversation messages with its meta, links, linked members and a harassment
 * string. Every property is optional and defaults to null.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.Member

@JsonClass(generateAdapter = true)
data class Messages(
    var messages: MutableList<Message>? = null,
    var meta: Meta? = null,
    var links: Links? = null,
    var linked: MessagesLinked? = null,
    var harassment: String? = null
) {

    @Deprecated(message = "Should not be used in kotlin", replaceWith = ReplaceWith("linked?.member"))
    val member: Member?
        get() = linked?.member
}
