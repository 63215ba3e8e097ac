/*
 * Parcelable chat message; receiptDate defaults to null, so receiptStatus can be set without any
 * receipt time.
 */
package conversation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Parcelize
data class Message(
    val id: String,
    val sender: String,
    val content: String,
    val pictures: List<String>,
    val type: MessageType,
    val date: OffsetDateTime,
    val threadId: String,
    val receiptDate: OffsetDateTime? = null,
    val receiptStatus: ReceiptStatus
) : Parcelable
