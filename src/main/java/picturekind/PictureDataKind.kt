package picturekind

/**
 * Kind of a member picture, from the "type" the API gives it: a portrait (profile picture) or an
 * album picture. Any other or missing type is UNKNOWN.
 */
enum class PictureDataKind(val type: String?) {
    PORTRAIT("portrait"),
    ALBUM("album"),
    UNKNOWN(null);

    companion object {
        fun fromType(type: String?): PictureDataKind =
            values().firstOrNull { it.type != null && it.type == type } ?: UNKNOWN
    }
}
