package com.galtedor.hyperaudio;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class Muter {
    public static ErrorCode mute(@NonNull ByteBuffer buf,
                                 int startIndex,
                                 int endIndex) {
        if (!buf.isDirect()) {
            return ErrorCode.NotDirectBuffer;
        }
        return ErrorCode.fromInt(nativeMute(buf, buf.position(), startIndex, endIndex));
    }

    private static native int nativeMute(@NonNull ByteBuffer buf, int bufOffset, int startIndex, int endIndex);
}
