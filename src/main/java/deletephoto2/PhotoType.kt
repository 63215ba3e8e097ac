/*
 * fromValue maps a raw string to a type, returning null for unknown or null input.
 */
package deletephoto2

enum class PhotoType(val value: String) {
    PORTRAIT("portrait"), ALBUM("album");

    companion object {
        fun fromValue(value: String?): PhotoType? = entries.firstOrNull { it.value == value }
    }
}
