package app.telemetry

/**
 * Session replay batch holder
 *
 * @property payload a byte array containing the batch payload
 * @property url URL the batch is sent to
 */
class BatchContainer(val url: String, val payload: ByteArray) {

    override fun toString(): String =
        "BatchContainer(payload=" + payload.contentToString() + ", url=" + url + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BatchContainer
        // Arrays are compared by content, because ByteArray equality is by reference and two equal
        // batches would otherwise differ.
        if (!payload.contentEquals(other.payload)) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Uses the content hash of the payload so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        val result = payload.contentHashCode() * 31
        return url.hashCode() + result
    }
}
