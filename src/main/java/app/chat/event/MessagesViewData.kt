/*
 * Bundles one thread's chat events with its member and first-message flag.
 */
package app.chat.event

data class MessagesViewData(
    val threadId : String,
    val messages : List<ChatEvent>,
    val memberId: String,
    val isMemberFirstMessage : Boolean
)
