package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class AdjustGainer {
    public static final float GainForMute = -96F;

    public static ErrorCode adjustGain(@NonNull ByteBuffer buf, int channelCount, int frameCount, int sampleRate, float gain) {
        if (!buf.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        return ErrorCode.fromInt(nativeAdjustGain(buf, buf.position(), channelCount, frameCount, sampleRate, gain));
    }

    private static native int nativeAdjustGain(@NonNull ByteBuffer buf,
                                               int bufOffset,
                                               int channelCount,
                                               int frameCount,
                                               int sampleRate,
                                               float gain);
}
