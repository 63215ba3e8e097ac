package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resampler {

    private long nativeJNIResampler;

    public static class ResampleResult {
        @NonNull
        public ErrorCode errorCode;
        @Nullable
        public ByteBuffer result;

        private ResampleResult(@NonNull ErrorCode errorCode, @Nullable ByteBuffer result) {
            this.errorCode = errorCode;
            this.result = result;
        }
    }

    public Resampler() {
        nativeJNIResampler = nativeCreate();
        if (nativeJNIResampler == 0) {
            throw new IllegalArgumentException("failed to create native Resampler!");
        }
    }

    private void checkNativeObjectExists() {
        if (nativeJNIResampler == 0) {
            throw new IllegalStateException("Resampler has been disposed");
        }
    }

    public void dispose() {
        if (nativeJNIResampler != 0) {
            nativeRelease(nativeJNIResampler);
            nativeJNIResampler = 0;
        }
    }

    public ErrorCode doResample(@NonNull ByteBuffer inputBuf,
                                           @NonNull ByteBuffer outputBuf,
                                           int frameCount,
                                           int srcRate,
                                           int dstRate,
                                           int channelCount) {
        checkNativeObjectExists();
        if (!inputBuf.isDirect() || !outputBuf.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        return ErrorCode.fromInt(nativeResample(nativeJNIResampler,
                inputBuf,
                inputBuf.position(),
                outputBuf,
                outputBuf.position(),
                frameCount,
                srcRate,
                dstRate,
                channelCount));
    }

    private static native long nativeCreate();

    private static native void nativeRelease(long nativeResamplerInstance);

    private static native int nativeResample(long nativeJNIResampler,
                                                     @NonNull ByteBuffer inputSamples,
                                                     int inputSamplesOffset,
                                                     @NonNull ByteBuffer outputSamples,
                                                     int outputSamplesOffset,
                                                     int frameCount,
                                                     int srcRate,
                                                     int dstRate,
                                                     int channelCount);
}
