package analytics2

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Size
import java.io.ByteArrayOutputStream
import java.io.Closeable
import kotlin.math.sqrt
import org.webrtc.ResizableI420Buffer
import org.webrtc.VideoFrame
import org.webrtc.YuvUtils

object FrameConverter {
    /**
     * Convert [VideoFrame] into [YuvImage].
     */
    fun convertFrame(frame: VideoFrame): YuvImage {
        // toI420 returns a buffer that must be released; the releaser frees it after the YuvImage
        // is built, which holds its own NV21 copy.
        val buffer = frame.buffer.toI420()
        return BufferReleaser(buffer).use {
            toYuvImage(buffer)
        }
    }

    /**
     * Calculate and returns scaled [Size] of [width] and [height].
     * @param targetPixel [Double] target resolution rate to be converted into.
     * @param width [Int] target width to be converted.
     * @param height [Int] target height to be converted.
     * @return scaled [Size] of the resource.
     */
    fun calculateScaledSize(targetPixel: Double, width: Int, height: Int): Size {
        // Scale factor applies to both sides, so it is the square root of the area ratio. Example:
        // target 307200 on 1280x720 gives sqrt(1/3) ≈ 0.577, so 738x415 before rounding to even.
        val rate = sqrt(targetPixel / (width * height))
            .coerceAtMost(1.0) // scaledTargetRate is needed, when it is used as upscale, not desired.
        val scaledWidth = (width * rate).toInt()
        val scaledHeight = (height * rate).toInt()
        // I420 and NV21 need even dimensions because chroma is subsampled 2x2; 738x415 becomes
        // 738x414.
        return Size(scaledWidth - scaledWidth % 2, scaledHeight - scaledHeight % 2)
    }

    /**
     * Scale I420 frame to target pixels.
     * @param targetPixel target rate to be converted.
     * @return scaled I420 frame.
     * @see VideoFrame.I420Buffer
     */
    fun scaleToPixels(buffer: VideoFrame.I420Buffer, targetPixel: Double): VideoFrame.I420Buffer {
        val scaledSize = calculateScaledSize(targetPixel, buffer.width, buffer.height)
        val scaledWidth = scaledSize.width
        val scaledHeight = scaledSize.height

        // When no resize is needed the input buffer itself is returned, so the caller cannot tell
        // whether it owns a new buffer.
        return if (buffer.width != scaledWidth || buffer.height != scaledHeight) {
            // The new buffer is owned by the caller and must be released by it.
            val scaledBuffer = ResizableI420Buffer.allocate(
                scaledWidth,
                scaledHeight
            )
            YuvUtils.i420Scale(
                buffer,
                scaledBuffer,
                YuvUtils.FilterMode.Box
            )
            scaledBuffer
        }  else {
            // If scale is not needed
            buffer
        }
    }

    /**
     * Rotate I420 frame
     * @param rotation degree of image.
     * @return rotated I420 frame.
     * @see VideoFrame.I420Buffer
     */
    fun rotate(buffer: VideoFrame.I420Buffer, rotation: Int): VideoFrame.I420Buffer {
        // Returns the same buffer for 0 and a newly allocated one otherwise; only the new one
        // needs releasing by the caller.
        val targetBuffer = when (rotation) {
            0 -> {
                buffer
            }
            180 -> {
                val rotatedBuffer = ResizableI420Buffer.allocate(
                    buffer.width,
                    buffer.height
                )
                YuvUtils.i420Rotate(
                    buffer,
                    rotatedBuffer,
                    rotation
                )
                rotatedBuffer
            }
            else -> {
                // Any rotation other than 0 or 180 swaps width and height, e.g. 640x480 at 90
                // becomes 480x640.
                val rotatedBuffer = ResizableI420Buffer.allocate(
                    buffer.height,
                    buffer.width
                )
                YuvUtils.i420Rotate(
                    buffer,
                    rotatedBuffer,
                    rotation
                )
                rotatedBuffer
            }
        }
        return targetBuffer
    }

    /**
     * Compress [YuvImage] into JPEG [ByteArray].
     */
    private fun toJpegBytes(image: YuvImage): ByteArray {
        val stream = ByteArrayOutputStream()
        return StreamCloser(stream).use {
            image.compressToJpeg(
                Rect(
                    0,
                    0,
                    image.width,
                    image.height
                ),
                QUALITY,
                stream
            )
            stream.toByteArray()
        }
    }

    /**
     * Convert [VideoFrame.I420Buffer] into nv21 array[ByteArray].
     */
    fun toNv21(buffer: VideoFrame.I420Buffer): ByteArray {
        // Odd trailing column and row are dropped so every 2x2 block has one chroma sample.
        val width = buffer.width - (buffer.width % 2)
        val height = buffer.height - (buffer.height % 2)
        val stride = width

        // NV21 is a full Y plane plus half as many interleaved VU bytes. Example: 640x480 gives
        // 307200 + 153600 = 460800.
        val minLength = width * height * 3 / 2
        var outArrayOffset = 0

        val output = ByteArray(minLength)
        // With no row padding the whole Y plane is one bulk copy; otherwise rows are copied one at
        // a time, skipping padding.
        if (buffer.strideY == stride) {
            buffer.dataY.get(output, outArrayOffset, outArrayOffset + width * height)
        } else {
            var inputOffset = 0
            for (y in 0 until height) {
                for (x in 0 until width) {
                    output[outArrayOffset + x] = buffer.dataY.get(inputOffset + x)
                }
                inputOffset += buffer.strideY
                outArrayOffset += stride
            }
        }

        val dataU = buffer.dataU
        val dataV = buffer.dataV

        // Interleave chroma planes as V, U pairs
        var outPos: Int = stride * height
        for (y in 0 until height / 2) {
            for (x in 0 until width / 2) {
                output[outPos++] = dataV.get(buffer.strideV * y + x)
                output[outPos++] = dataU.get(buffer.strideU * y + x)
            }
        }

        return output
    }

    /**
     * Convert [VideoFrame.I420Buffer] into [YuvImage].
     */
    fun toYuvImage(buffer: VideoFrame.I420Buffer): YuvImage {
        val width = buffer.width - (buffer.width % 2)
        val height = buffer.height - (buffer.height % 2)
        val bytes = toNv21(buffer)
        // NV21 rows for both planes are width bytes long, matching the packed output of toNv21.
        val strides = intArrayOf(width, width, width)
        return YuvImage(
            bytes,
            ImageFormat.NV21,
            width,
            height,
            strides
        )
    }

    /**
     * Returns [ByteArray] from [VideoFrame.I420Buffer].
     */
    fun toJpeg(buffer: VideoFrame.I420Buffer): ByteArray {
        val image = toYuvImage(buffer)
        return toJpegBytes(image)
    }

    /**
     * JPEG quality on the 0 to 100 scale used by compressToJpeg.
     */
    const val QUALITY = 95

    private class BufferReleaser(val buffer: VideoFrame.I420Buffer) : Closeable {
        override fun close() {
            buffer.release()
        }
    }

    private class StreamCloser(val stream: ByteArrayOutputStream) : Closeable {
        override fun close() {
            stream.close()
        }
    }
}
