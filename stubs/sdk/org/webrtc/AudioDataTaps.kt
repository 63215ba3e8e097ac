// Stand-in: the app was built against a WebRTC build whose PeerConnectionFactory.Builder could
// hand the played-out and the recorded audio to an AudioDataObserver (used for the volume
// indication of video rooms). The served io.getstream:stream-webrtc-android has no such taps,
// so these keep the builder chain as written and no audio data reaches the observers.
package org.webrtc

import org.webrtc.audio.AudioDataObserver

fun PeerConnectionFactory.Builder.setAudioPlayDataObserverProxy(
    observer: AudioDataObserver
): PeerConnectionFactory.Builder = this

fun PeerConnectionFactory.Builder.setAudioRecordDataObserverProxy(
    observer: AudioDataObserver
): PeerConnectionFactory.Builder = this
