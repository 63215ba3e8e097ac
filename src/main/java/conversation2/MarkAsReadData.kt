/*
 * Contact, thread and optional message used when marking a conversation read.
 */
package conversation2

data class MarkAsReadData(
        val contactId: String,
        val threadId: String = "noThreadIdAndroid",
        val messageId: String? = null
)
