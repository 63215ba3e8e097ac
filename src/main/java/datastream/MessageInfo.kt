/*
 * Wire form of a data-stream message. It is serialized as UTF-8 JSON through Gson with fixed key
 * names, and it can be turned into the engine's HceDataStream.Message for delivery.
 */
package datastream

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.hce.rtcengine.HceDataStream

data class MessageInfo(
    @SerializedName("id") val id: String,
    @SerializedName("dtoRevision") val dtoRevision: String,
    @SerializedName("filterName") var filterName: String,
    @SerializedName("content") val content: String,
    @SerializedName("metaData") val metaData: String?,
    @SerializedName("senderUserId") val senderUserId: String,
    @SerializedName("senderSessionId") val senderSessionId: String,
    @SerializedName("senderTimestamp") var senderTimestamp: Long,
    @SerializedName("receiverSessionId") val receiverSessionId: String?
) {
    /**
     * Revision strings stored in dtoRevision; V1 is the only one defined.
     */
    enum class Revision(
        val value: String
    ) {
        V1("v1")
    }

    /**
     * Builds the engine message from content, filter name, receiver and metadata, then copies the
     * id and sender identity. The received time is set to the given timestamp, not to
     * senderTimestamp.
     */
    fun toHceMessage(timestamp: Long): HceDataStream.Message {
        return HceDataStream.Message(content, filterName, receiverSessionId, metaData).also { message ->
            message.id = id
            message.senderInfo = HceDataStream.SenderInfo(senderUserId, senderSessionId)
            message.receivedTimestamp = timestamp
        }
    }

    /**
     * Keys come from the SerializedName annotations, so renaming a property does not change the
     * JSON.
     */
    fun toBytes(): ByteArray = Gson().toJson(this).toByteArray(Charsets.UTF_8)

    companion object {
        // Reverses toBytes by decoding the bytes as UTF-8 and matching JSON keys to the
        // SerializedName annotations.
        fun fromBytes(data: ByteArray): MessageInfo {
            return Gson().fromJson(String(data, Charsets.UTF_8), MessageInfo::class.java)
        }
    }
}
