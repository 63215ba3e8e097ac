/*
 * Wraps an identifier string and compares, hashes and prints exactly as that string does, so ids
 * with equal text are interchangeable.
 */
package ads

class AdSelectionId(val identifier: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionId) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        return identifier
    }
}
