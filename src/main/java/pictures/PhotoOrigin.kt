package pictures

/**
 * Where an uploaded photo was taken from, sent as the "origin" form field.
 */
enum class PhotoOrigin(val value: String) {
    CAMERA("camera"),
    LIBRARY("library")
}
