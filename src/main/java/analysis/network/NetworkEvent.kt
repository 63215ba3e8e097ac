/*
 * Holds one captured HTTP exchange: its timing, method, URL, status and source, plus optional raw
 * bodies, header maps, byte-encoded custom headers and query parameters, and the encryption
 * material that goes with them (initialization vector, encrypted symmetric key, public key id). It
 * is a data class, but equals, hashCode and toString are written by hand so that each ByteArray
 * field is compared, hashed and printed by content rather than by array reference. Map fields rely
 * on the maps' own equality. copyEmpty derives a reduced event that drops every payload field.
 */
package analysis.network

/**
 * Seven fields are required: timestampMs, httpMethod, url, statusCode, requestTime, responseTime
 * and source. Every other field defaults to null, so an event may be built with no payload at all.
 */
data class NetworkEvent(
    val timestampMs: Long,
    val httpMethod: String,
    val url: String,
    val statusCode: Int,
    val requestTime: Long,
    val responseTime: Long,
    val requestBody: ByteArray? = null,
    val responseBody: ByteArray? = null,
    val standardRequestHeaders: Map<String, String>? = null,
    val standardResponseHeaders: Map<String, String>? = null,
    val customRequestHeaders: ByteArray? = null,
    val customResponseHeaders: ByteArray? = null,
    val queryParameters: ByteArray? = null,
    val initializationVector: ByteArray? = null,
    val encryptedSymmetricKey: ByteArray? = null,
    val encryptionPublicKeyId: Long? = null,
    val requestHeaders: Map<String, String>? = null,
    val responseHeaders: Map<String, String>? = null,
    val source: String,
) {
    // Keeps only the request metadata; bodies, headers and encryption data are cleared.
    fun copyEmpty(): NetworkEvent {
        // This is the data-class copy, so the seven required fields carry over unchanged,
        // including source, which is not named in the list below.
        val copy = copy(
            requestBody = null,
            responseBody = null,
            standardRequestHeaders = null,
            standardResponseHeaders = null,
            customRequestHeaders = null,
            customResponseHeaders = null,
            queryParameters = null,
            initializationVector = null,
            encryptedSymmetricKey = null,
            encryptionPublicKeyId = null,
            requestHeaders = null,
            responseHeaders = null,
        )

        return copy
    }

    /**
     * Generated data-class equality would compare the ByteArray fields by reference, so two events
     * holding equal bytes in separate arrays would be unequal; this version compares those fields
     * with contentEquals instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as NetworkEvent

        if (timestampMs != other.timestampMs) return false
        if (httpMethod != other.httpMethod) return false
        if (url != other.url) return false
        if (statusCode != other.statusCode) return false
        if (requestTime != other.requestTime) return false
        if (responseTime != other.responseTime) return false
        // Each nullable array follows the same pattern: both null counts as equal, exactly one
        // null as unequal, and two arrays match only when their lengths and every byte agree.
        if (requestBody != null) {
            if (other.requestBody == null) return false
            if (!requestBody.contentEquals(other.requestBody)) return false
        } else if (other.requestBody != null) return false
        if (responseBody != null) {
            if (other.responseBody == null) return false
            if (!responseBody.contentEquals(other.responseBody)) return false
        } else if (other.responseBody != null) return false
        // Maps are compared with Map equality, so two header maps with the same entries match even
        // when they are different instances.
        if (standardRequestHeaders != other.standardRequestHeaders) return false
        if (standardResponseHeaders != other.standardResponseHeaders) return false
        if (customRequestHeaders != null) {
            if (other.customRequestHeaders == null) return false
            if (!customRequestHeaders.contentEquals(other.customRequestHeaders)) return false
        } else if (other.customRequestHeaders != null) return false
        if (customResponseHeaders != null) {
            if (other.customResponseHeaders == null) return false
            if (!customResponseHeaders.contentEquals(other.customResponseHeaders)) return false
        } else if (other.customResponseHeaders != null) return false
        if (queryParameters != null) {
            if (other.queryParameters == null) return false
            if (!queryParameters.contentEquals(other.queryParameters)) return false
        } else if (other.queryParameters != null) return false
        if (initializationVector != null) {
            if (other.initializationVector == null) return false
            if (!initializationVector.contentEquals(other.initializationVector)) return false
        } else if (other.initializationVector != null) return false
        if (encryptedSymmetricKey != null) {
            if (other.encryptedSymmetricKey == null) return false
            if (!encryptedSymmetricKey.contentEquals(other.encryptedSymmetricKey)) return false
        } else if (other.encryptedSymmetricKey != null) return false
        if (encryptionPublicKeyId != other.encryptionPublicKeyId) return false
        if (requestHeaders != other.requestHeaders) return false
        if (responseHeaders != other.responseHeaders) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Mirrors equals field by field so that equal events always hash alike: arrays use
     * contentHashCode and each null field adds 0. For example, with a null requestBody that step
     * is result = 31 * result + 0.
     */
    override fun hashCode(): Int {
        var result = timestampMs.hashCode()
        result = 31 * result + httpMethod.hashCode()
        result = 31 * result + url.hashCode()
        // statusCode is already an Int, so it is added directly as its own hash.
        result = 31 * result + statusCode
        result = 31 * result + requestTime.hashCode()
        result = 31 * result + responseTime.hashCode()
        result = 31 * result + (requestBody?.contentHashCode() ?: 0)
        result = 31 * result + (responseBody?.contentHashCode() ?: 0)
        result = 31 * result + (standardRequestHeaders?.hashCode() ?: 0)
        result = 31 * result + (standardResponseHeaders?.hashCode() ?: 0)
        result = 31 * result + (customRequestHeaders?.contentHashCode() ?: 0)
        result = 31 * result + (customResponseHeaders?.contentHashCode() ?: 0)
        result = 31 * result + (queryParameters?.contentHashCode() ?: 0)
        result = 31 * result + (initializationVector?.contentHashCode() ?: 0)
        result = 31 * result + (encryptedSymmetricKey?.contentHashCode() ?: 0)
        result = 31 * result + (encryptionPublicKeyId?.hashCode() ?: 0)
        result = 31 * result + (requestHeaders?.hashCode() ?: 0)
        result = 31 * result + (responseHeaders?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * contentToString prints each array's bytes as a bracketed list and yields "null" for a null
     * field, so the text shows contents rather than array identities.
     */
    override fun toString(): String {
        return "NetworkEvent(timestampMs=$timestampMs, httpMethod=$httpMethod, url=$url, statusCode=$statusCode, " +
            "requestTime=$requestTime, responseTime=$responseTime, " +
            "requestBody=${requestBody.contentToString()}, responseBody=${responseBody.contentToString()}, " +
            "standardRequestHeaders=$standardRequestHeaders, standardResponseHeaders=$standardResponseHeaders, " +
            "customRequestHeaders=${customRequestHeaders.contentToString()}, " +
            "customResponseHeaders=${customResponseHeaders.contentToString()}, " +
            "queryParameters=${queryParameters.contentToString()}, " +
            "initializationVector=${initializationVector.contentToString()}, " +
            "encryptedSymmetricKey=${encryptedSymmetricKey.contentToString()}, " +
            "encryptionPublicKeyId=$encryptionPublicKeyId, requestHeaders=$requestHeaders, " +
            "responseHeaders=$responseHeaders, source=$source)"
    }
}
