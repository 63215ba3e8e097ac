/*
 * Describes a stream that gathers audio and video tracks under one id.
 */
package rtc

interface MediaStream2 {
   fun addAudioTrack(track: AudioTrack2)
   fun addVideoTrack(track: VideoTrackContract)
   fun dispose()
   fun getAudioTracks(): List<AudioTrack2>
   fun getId(): String
   fun getVideoTracks(): List<VideoTrackContract>
}
