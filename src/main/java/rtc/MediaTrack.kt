/*
 * Declares shared track calls for id, kind, enabled state and disposal, plus two media types.
 */
package rtc

interface MediaTrack {
    fun dispose()
    fun getId(): String
    fun getKind(): String
    fun isEnabled(): Boolean
    fun setEnabled(enable: Boolean): Boolean

    enum class MediaType {
        MEDIA_TYPE_AUDIO,
        MEDIA_TYPE_VIDEO;
    }
}
