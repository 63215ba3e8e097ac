/*
 * A sealed set of events that CallController sends to its listeners. Each data class overrides
 * toString to print an upper-case tag with its single field, for example
 * CAMERA_CAPTURER(enabled=true).
 */
package app.capture

sealed class CallEvent {
    data class CameraErrorEvent(val desc: String)
        : CallEvent() {
        override fun toString(): String {
            return "CAMERA_ERROR(desc=$desc)"
        }
    }

    data class CameraCapturerEvent(val enabled: Boolean) : CallEvent() {
        override fun toString(): String {
            return "CAMERA_CAPTURER(enabled=$enabled)"
        }
    }

    data class AudioCapturerEvent(val enable: Boolean) : CallEvent() {
        override fun toString(): String {
            return "AUDIO_CAPTURER(enable=$enable)"
        }
    }

    data class CameraSwitchEvent(val isFrontCamera: Boolean) : CallEvent() {
        override fun toString(): String {
            return "CAMERA_SWITCH(isFrontCamera=$isFrontCamera)"
        }
    }

}
