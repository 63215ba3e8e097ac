/*
 * Wraps a native object through a long handle: analyze feeds it buffers, average reads its result
 * and reset clears it. Once dispose zeroes the handle, the other methods throw
 * IllegalStateException.
 */
package org.webrtc.audio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class AudioRmsLevel {
    /**
     * Created during field initialization, before the constructor body runs; 0 means creation
     * failed or the object was disposed.
     */
    private long nativeRmsLevel = nativeCreate();

    public AudioRmsLevel() {
        if (this.nativeRmsLevel == 0L) {
            throw new IllegalArgumentException("failed to create native AudioRmsLevel!");
        }
    }

    private void checkNativeObjectExists() {
        if (this.nativeRmsLevel == 0L) {
            throw new IllegalStateException("AudioRmsLevel has been disposed");
        }
    }

    public void analyze(@NonNull ByteBuffer data) {
        this.checkNativeObjectExists();
        // Heap-backed buffers are rejected before they reach native code.
        if (!data.isDirect()) {
            throw new IllegalArgumentException("ByteBuffer must be direct buffer");
        } else {
            nativeAnalyze(this.nativeRmsLevel, data);
        }
    }

    private static native long nativeCreate();

    private static native void nativeRelease(long nativeRmsLevel);

    private static native void nativeAnalyze(long nativeRmsLevel, @NonNull ByteBuffer data);

    private static native int nativeAverage(long nativeRmsLevel);

    private static native void nativeReset(long nativeRmsLevel);

    public int average() {
        this.checkNativeObjectExists();
        return nativeAverage(this.nativeRmsLevel);
    }

    public void dispose() {
        // Guarding on 0 makes repeated dispose calls harmless no-ops.
        if (this.nativeRmsLevel != 0L) {
            nativeRelease(this.nativeRmsLevel);
            this.nativeRmsLevel = 0L;
        }

    }

    public void reset() {
        this.checkNativeObjectExists();
        nativeReset(this.nativeRmsLevel);
    }
}
