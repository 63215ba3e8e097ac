package api.endpoints

/**
 * The video call endpoints, [VideoCallApi].
 */
typealias VideoCallService = VideoCallApi
