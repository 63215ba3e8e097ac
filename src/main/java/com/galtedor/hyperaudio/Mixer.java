package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class Mixer {
    public static ErrorCode mix(@NonNull ByteBuffer dst, @NonNull ByteBuffer src, int frameCount, int channelCount, int sampleRate, float dstGain, float srcGain) {
        if (!dst.isDirect() || !src.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        return ErrorCode.fromInt(nativeMix(dst, dst.position(), src, src.position(), frameCount, channelCount, sampleRate, dstGain, srcGain));
    }

    private static native int nativeMix(@NonNull ByteBuffer dst,
                                        int dstOffset,
                                        @NonNull ByteBuffer src,
                                        int srcOffset,
                                        int frameCount,
                                        int channelCount,
                                        int sampleRate,
                                        float dstGain,
                                        float srcGain);
}
