/*
 * Parcelable outgoing message whose type is a plain String, not MessageType.
 */
package conversation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMessage(
    val type: String,
    val receiverAboId: String,
    val content: String,
    val origin: String
) : Parcelable
