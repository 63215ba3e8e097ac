package video.capturer

/**
 * The capture classes of org.webrtc (io.getstream:stream-webrtc-android), under the names the
 * capture code imports them by.
 */
typealias CapturerObserver = org.webrtc.CapturerObserver
typealias SurfaceTextureHelper = org.webrtc.SurfaceTextureHelper
typealias CameraEnumerator = org.webrtc.CameraEnumerator
typealias Camera1Enumerator = org.webrtc.Camera1Enumerator
typealias Camera2Enumerator = org.webrtc.Camera2Enumerator
typealias CameraEnumerationAndroid = org.webrtc.CameraEnumerationAndroid
typealias CameraVideoCapturer = org.webrtc.CameraVideoCapturer
typealias CaptureSize = org.webrtc.Size
