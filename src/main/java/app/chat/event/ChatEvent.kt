/*
 * Models the kinds of chat items as a sealed hierarchy, so a when over ChatEvent can cover every
 * case without an else branch.
 */
package app.chat.event

import androidx.annotation.DrawableRes

sealed class ChatEvent {

    /**
     * Each nullable picture URL is paired with a drawable resource placeholder.
     */
    data class BelleVo(
        val memberPictureUrl: String?,
        val memberMePictureUrl: String?,
        @DrawableRes val memberPicturePlaceholder: Int,
        @DrawableRes val memberMePicturePlaceholder: Int,
        val title: CharSequence,
        val picture: InterestsPictureViewData,
    ) : ChatEvent()

    data class Date(val date: String) : ChatEvent()

    /**
     * Only the first four fields are required; the rest default to null or false.
     */
    data class Message(
        val id: String,
        val content: CharSequence,
        val type: String,
        val from: MessageSide,
        val picture: String? = null,
        val date: String? = null,
        val isBlurred: Boolean = false,
        val threadId: String? = null,
        val receiptText: String? = null,
        val displayName: String? = null,
    ) : ChatEvent()

    data class Typing(val contentDescription: String) : ChatEvent()
}
