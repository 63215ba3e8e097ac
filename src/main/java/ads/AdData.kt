/*
 * Holds an ad's render URI and metadata string, with equality over both fields so equal pairs
 * match as set entries or map keys.
 */
package ads

import android.net.Uri

class AdData(
    val renderUri: Uri,
    val metadata: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false
        return (renderUri == other.renderUri && metadata == other.metadata)
    }

    override fun hashCode(): Int {
        // Mixing both field hashes keeps equal AdData objects hashing alike.
        return renderUri.hashCode() * 31 + metadata.hashCode()
    }

    override fun toString(): String {
        return "AdData: renderUri=$renderUri, metadata='$metadata'"
    }
}
