/*
 * Holds one slot's upload data. Equality and hash use only uuid, so sets treat two states with the
 * same uuid as one even when state or photo differ.
 */
package multiphoto

import pictures.PhotoOrigin
import java.util.UUID

data class MultiPhotoState(val uuid: UUID, var state: MultiPhotoStatus, val photo: String? = null, val pictureOrigin: PhotoOrigin? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultiPhotoState

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
