package deletephoto2

/**
 * Only portraits are subject to the mandatory-photo rule.
 */
enum class PhotoType {
    PORTRAIT, ALBUM
}
