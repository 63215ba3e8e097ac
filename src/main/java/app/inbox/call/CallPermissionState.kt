package app.inbox.call

import android.content.SharedPreferences
import app.preferences.booleanPreference

/**
 * Whether the microphone and camera permissions were already asked for a call, so a refused
 * permission sends the member to the settings instead of asking again.
 */
class CallPermissionState(preferencesInitializer: () -> SharedPreferences) {

    private val preferences: SharedPreferences by lazy(preferencesInitializer)

    var hasRequestedMicPermission: Boolean? by preferences.booleanPreference(
        key = HAS_REQUESTED_MIC_PERMISSION_KEY
    )

    var hasRequestedCameraPermission: Boolean? by preferences.booleanPreference(
        key = HAS_REQUESTED_CAMERA_PERMISSION_KEY
    )

    companion object {
        const val HAS_REQUESTED_MIC_PERMISSION_KEY = "has_requested_mic_permission"
        const val HAS_REQUESTED_CAMERA_PERMISSION_KEY = "has_requested_camera_permission"
    }
}
