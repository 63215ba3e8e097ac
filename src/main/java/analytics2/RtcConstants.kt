/*
 * Holds shared media constants: stream label, surface thread name, rotation values, the 48000 Hz
 * rate FlacRecorder encodes at, frame rate and capture modes.
 */
package analytics2

object RtcConstants {

    const val MEDIA_STREAM_LABEL = "ARDAMS"
    const val SURFACE_THREAD_NAME = "SurfaceTextureHelper"

    const val ROTATION_NONE = 0
    const val FULL_CIRCLE_DEGREES = 360

    const val SAMPLE_RATE_HZ = 48000
    const val FRAME_RATE_FPS = 10

    const val CAPTURE_MODE_DEFAULT = "DEFAULT"
    const val CAPTURE_MODE_SCREEN_SHARE = "SCREEN_SHARE"
}
