/*
 * Java front for native image-conversion routines: each public method unpacks its arguments into
 * buffers, strides and sizes, calls the matching static native method, and returns its boolean
 * result unchanged. I420 buffers are split into Y, U and V planes, each with its own stride. ARGB,
 * RGB24 and RGBA strides are computed here on the assumption that rows are tightly packed. The
 * byte-array overloads pass whole arrays plus dimensions and leave plane layout to the native
 * side. FilterMode reaches native code only as its int value.
 */
package org.webrtc;

import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

public class YuvUtils {
    private static final int BYTES_PER_PIXEL_RGB = 3;
    private static final int BYTES_PER_PIXEL_RGBA = 4;
    /**
     * Built by getFOURCC so it can be passed directly as the fourcc argument of anyToI420.
     */
    public static final int FOURCC_NV21 = getFOURCC('N', 'V', '2', '1');

    /**
     * Static-only utility, so it cannot be instantiated.
     */
    private YuvUtils() {
    }

    /**
     * The source is described only by width and height, and the destination only by i420Buffer's
     * own planes and strides; fourcc tells the native side how to read the source bytes.
     */
    public static boolean anyToI420(@NonNull ByteBuffer anyFrame, int anyFrameWidth, int anyFrameHeight, @NonNull VideoFrame.I420Buffer i420Buffer, int fourcc) {
        return nativeAnyToI420(anyFrame, anyFrameWidth, anyFrameHeight, i420Buffer.getDataY(), i420Buffer.getStrideY(), i420Buffer.getDataU(), i420Buffer.getStrideU(), i420Buffer.getDataV(), i420Buffer.getStrideV(), fourcc);
    }

    public static boolean argbRotate(@NonNull ByteBuffer srcARGB, @NonNull ByteBuffer dstARGB, int srcWidth, int srcHeight, int rotationDegree) {
        int srcStride = srcWidth * 4;
        // A remainder of 90 (90 or 270) swaps the axes, so the output row is srcHeight pixels
        // long: a 640x480 frame at 90 gets srcStride 2560 and dstStride 1920, while 0 or 180 keeps
        // 2560.
        int dstStride = rotationDegree % 180 == 90 ? srcHeight * 4 : srcStride;
        return nativeARGBRotate(srcARGB, srcStride, dstARGB, dstStride, srcWidth, srcHeight, rotationDegree);
    }

    public static boolean argbScale(@NonNull ByteBuffer srcARGB, int srcWidth, int srcHeight, @NonNull ByteBuffer dstARGB, int dstWidth, int dstHeight, FilterMode filterMode) {
        // Both strides assume 4 bytes per pixel and no row padding; for example, 320 wide gives
        // 1280.
        int srcStride = srcWidth * 4;
        int dstStride = dstWidth * 4;
        return nativeARGBScale(srcARGB, srcStride, srcWidth, srcHeight, dstARGB, dstStride, dstWidth, dstHeight, filterMode.value);
    }

    public static boolean i420Rotate(@NonNull VideoFrame.I420Buffer srcI420Buffer, @NonNull VideoFrame.I420Buffer dstI420Buffer, int rotationDegree) {
        // Only the source width and height are sent, so the destination's layout is described by
        // its strides alone.
        return nativeI420Rotate(srcI420Buffer.getDataY(), srcI420Buffer.getStrideY(), srcI420Buffer.getDataU(), srcI420Buffer.getStrideU(), srcI420Buffer.getDataV(), srcI420Buffer.getStrideV(), dstI420Buffer.getDataY(), dstI420Buffer.getStrideY(), dstI420Buffer.getDataU(), dstI420Buffer.getStrideU(), dstI420Buffer.getDataV(), dstI420Buffer.getStrideV(), srcI420Buffer.getWidth(), srcI420Buffer.getHeight(), rotationDegree);
    }

    public static boolean i420Scale(@NonNull VideoFrame.I420Buffer srcI420Buffer, @NonNull VideoFrame.I420Buffer dstI420Buffer, FilterMode filterMode) {
        // Unlike i420Rotate, both buffers' sizes are passed, so the scale factor follows from
        // their two sets of dimensions.
        return nativeI420Scale(srcI420Buffer.getDataY(), srcI420Buffer.getStrideY(), srcI420Buffer.getDataU(), srcI420Buffer.getStrideU(), srcI420Buffer.getDataV(), srcI420Buffer.getStrideV(), srcI420Buffer.getWidth(), srcI420Buffer.getHeight(), dstI420Buffer.getDataY(), dstI420Buffer.getStrideY(), dstI420Buffer.getDataU(), dstI420Buffer.getStrideU(), dstI420Buffer.getDataV(), dstI420Buffer.getStrideV(), dstI420Buffer.getWidth(), dstI420Buffer.getHeight(), filterMode.value);
    }

    public static boolean i420ToRGB24(@NonNull VideoFrame.I420Buffer srcI420Buffer, @NonNull ByteBuffer rgbBuffer) {
        // Rows are packed at 3 bytes per pixel, so a 640-wide frame is written with a 1920-byte
        // stride.
        return nativeI420ToRGB24(srcI420Buffer.getDataY(), srcI420Buffer.getStrideY(), srcI420Buffer.getDataU(), srcI420Buffer.getStrideU(), srcI420Buffer.getDataV(), srcI420Buffer.getStrideV(), rgbBuffer, srcI420Buffer.getWidth() * BYTES_PER_PIXEL_RGB, srcI420Buffer.getWidth(), srcI420Buffer.getHeight());
    }

    public static boolean i420ToRGBA(@NonNull VideoFrame.I420Buffer srcI420Buffer, @NonNull ByteBuffer rgbaBuffer) {
        // Same as i420ToRGB24 but at 4 bytes per pixel, giving a 2560-byte stride for 640 pixels.
        return nativeI420ToRGBA(srcI420Buffer.getDataY(), srcI420Buffer.getStrideY(), srcI420Buffer.getDataU(), srcI420Buffer.getStrideU(), srcI420Buffer.getDataV(), srcI420Buffer.getStrideV(), rgbaBuffer, srcI420Buffer.getWidth() * BYTES_PER_PIXEL_RGBA, srcI420Buffer.getWidth(), srcI420Buffer.getHeight());
    }

    public static boolean nv21ToI420(@NonNull byte[] srcNV21, @NonNull byte[] dstI420, int width, int height) {
        return nativeNV21ToI420ByteArray(srcNV21, dstI420, width, height);
    }

    /**
     * Each plane is described only by stride and height; no width arguments exist.
     */
    public static boolean scalePlane(@NonNull byte[] src, int srcStride, int srcHeight, @NonNull byte[] dst, int dstStride, int dstHeight, FilterMode filterMode) {
        return nativeScalePlane(src, srcStride, srcHeight, dst, dstStride, dstHeight, filterMode.value);
    }

    public static boolean i420Scale(@NonNull byte[] srcI420, int srcWidth, int srcHeight, @NonNull byte[] dstI420, int dstWidth, int dstHeight, FilterMode filterMode) {
        return nativeI420ScaleByteArray(srcI420, srcWidth, srcHeight, dstI420, dstWidth, dstHeight, filterMode.value);
    }

    /**
     * With ASCII input, a fills bits 0-7, b bits 8-15, c bits 16-23 and d bits 24-31, so
     * 'N','V','2','1' gives 0x3132564E.
     */
    public static int getFOURCC(char a, char b, char c, char d) {
        return a | (b << 8) | (c << 16) | (d << 24);
    }

    private static native boolean nativeAnyToI420(ByteBuffer src, int width, int height, ByteBuffer dstY, int dstStrideY, ByteBuffer dstU, int dstStrideU, ByteBuffer dstV, int dstStrideV, int fourcc);

    private static native boolean nativeARGBRotate(ByteBuffer src, int srcStride, ByteBuffer dst, int dstStride, int width, int height, int rotation);

    private static native boolean nativeARGBScale(ByteBuffer src, int srcStride, int srcWidth, int srcHeight, ByteBuffer dst, int dstStride, int dstWidth, int dstHeight, int filterMode);

    private static native boolean nativeI420Scale(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV, int srcWidth, int srcHeight, ByteBuffer dstY, int dstStrideY, ByteBuffer dstU, int dstStrideU, ByteBuffer dstV, int dstStrideV, int dstWidth, int dstHeight, int filterMode);

    private static native boolean nativeI420Rotate(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV, ByteBuffer dstY, int dstStrideY, ByteBuffer dstU, int dstStrideU, ByteBuffer dstV, int dstStrideV, int width, int height, int rotation);

    private static native boolean nativeI420ToRGB24(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int dstStride, int width, int height);

    private static native boolean nativeI420ToRGBA(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int dstStride, int width, int height);

    private static native boolean nativeNV21ToI420ByteArray(byte[] src, byte[] dst, int width, int height);

    private static native boolean nativeScalePlane(byte[] src, int srcStride, int srcHeight, byte[] dst, int dstStride, int dstHeight, int filterMode);

    private static native boolean nativeI420ScaleByteArray(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight, int filterMode);

    /**
     * Only value is sent to native code, never the ordinal.
     */
    public static enum FilterMode {
        None(0),
        Linear(1),
        Bilinear(2),
        Box(3);

        public final int value;

        private FilterMode(int value) {
            this.value = value;
        }
    }
}
