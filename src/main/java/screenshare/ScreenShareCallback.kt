package screenshare

/**
 * The screen share listener the app hands to the call engine.
 */
typealias ScreenShareCallback = io.hce.rtcengine.screenshare.ScreenShareListener
