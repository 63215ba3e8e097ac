/*
 * Wraps the map of members linked to a message list. member returns the map's first value in
 * iteration order, or null when the map is null or empty.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.Member

@JsonClass(generateAdapter = true)
data class MessagesLinked(
        var members: Map<String, Member>? = null
) {
    @Deprecated(message = "Should not be used in kotlin", replaceWith = ReplaceWith("members?.values?.toTypedArray()?.firstOrNull()"))
    val member: Member?
        get() = members?.values?.toTypedArray()?.firstOrNull()
}
