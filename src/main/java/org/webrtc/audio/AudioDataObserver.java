/*
 * Callback invoked from native code: willHandleData reports interest, and onData receives a sample
 * buffer together with its format.
 */
package org.webrtc.audio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

import org.webrtc.CalledByNative;

public interface AudioDataObserver {
    @CalledByNative
    boolean willHandleData();

    @CalledByNative
    void onData(@NonNull ByteBuffer audioSample, int bitsPerSample, int sampleRate, int numberOfChannels);
}
