/*
 * Declares a publishing session that offers exactly two named send encodings and turns off the
 * stats polling its base class would otherwise start.
 */
package app.call

import rtc.EncodingSpec
import rtc.MediaStream2
import rtc.PeerConfigSpec

class AudioOnlySession(
    type: CallType,
    pc: PeerConfigSpec,
    localMediaStream: MediaStream2,
    connectionListener: RtcConnectionListener,
    observer: DelegatingPeerObserver,
) : GroupPublishConnection(
    type = type,
    pc = pc,
    localMediaStream = localMediaStream,
    connectionListener = connectionListener,
    observer = observer,
    null,
) {
    /**
     * Returns two encodings in a fixed order, "l" then "m", each with the flag set to true, with
     * values 2.0 and 1.0 respectively.
     */
    override fun buildEncodings(): ArrayList<EncodingSpec.EncodingParams> {
        return arrayListOf(
            EncodingSpec.EncodingParams("l", true, 2.0),
            EncodingSpec.EncodingParams("m", true, 1.0),
        )
    }

    /**
     * The empty body means this session never starts periodic stats polling.
     */
    override fun startStatsPolling() {
    }
}
