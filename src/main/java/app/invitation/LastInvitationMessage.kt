/*
 * Carries an invitation's last message through a Parcel as five strings and one int, and converts
 * it to and from ChatMessage. fromMessage flattens the date to ISO offset text and the type to its
 * ordinal, and toMessage rebuilds both. The Parcel constructor has to read the fields in the same
 * order that writeToParcel writes them.
 */
package app.invitation

import android.os.Parcel
import android.os.Parcelable
import conversation2.ChatMessage
import conversation2.MessageType
import conversation2.ReceiptStatus
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

data class LastInvitationMessage(
    val id: String,
    val sender: String,
    val content: String,
    // Ordinal of MessageType
    val type: Int,
    val date: String,
    val threadId: String
) : Parcelable {

    /**
     * A null string read from the parcel throws IllegalStateException instead of becoming an empty
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalStateException("id null"),
        parcel.readString() ?: throw IllegalStateException("sender null"),
        parcel.readString() ?: throw IllegalStateException("content null"),
        parcel.readInt(),
        parcel.readString() ?: throw IllegalStateException("date null"),
        parcel.readString() ?: throw IllegalStateException("threadId null")
    )

    /**
     * Throws if date is not ISO offset text or if type is out of range, and every rebuilt message
     * is marked SENT with no pictures.
     */
    fun toMessage() = ChatMessage(
        content = content,
        date = OffsetDateTime.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date)),
        id = id,
        type = MessageType.values()[type],
        receiptStatus = ReceiptStatus.SENT,
        sender = sender,
        threadId = threadId,
        pictures = emptyList()
    )

    /**
     * Must keep the same order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sender)
        parcel.writeString(content)
        parcel.writeInt(type)
        parcel.writeString(date)
        parcel.writeString(threadId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LastInvitationMessage> {
        override fun createFromParcel(parcel: Parcel): LastInvitationMessage = LastInvitationMessage(parcel)

        override fun newArray(size: Int): Array<LastInvitationMessage?> = arrayOfNulls(size)

        /**
         * Storing the ordinal means that reordering MessageType changes which type a stored value
         * maps back to.
         */
        fun fromMessage(message: ChatMessage) = LastInvitationMessage(
            id = message.id,
            content = message.content,
            date = message.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            sender = message.sender,
            type = message.type.ordinal,
            threadId = message.threadId
        )
    }
}
