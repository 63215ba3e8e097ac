/*
 * An I420 buffer whose three planes are slices of one natively allocated ByteBuffer, which
 * getContiguousData exposes as a whole. allocate lays out the planes and registers a callback that
 * frees the native memory.
 */
package org.webrtc;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GaltedorJavaI420Buffer extends JavaI420Buffer {
  @NonNull
  private final ByteBuffer contiguousData;

  private GaltedorJavaI420Buffer(int width, int height, @NonNull ByteBuffer contiguousData, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU, ByteBuffer dataV, int strideV, @Nullable Runnable releaseCallback) {
    super(width, height, dataY, strideY, dataU, strideU, dataV, strideV, releaseCallback);
    this.contiguousData = contiguousData;
  }

  public GaltedorJavaI420Buffer(int width, int height, @NonNull ByteBuffer contiguousData, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU, ByteBuffer dataV, int strideV, @NonNull CheckableRefCounted refCount) {
    super(width, height, dataY, strideY, dataU, strideU, dataV, strideV, refCount);
    this.contiguousData = contiguousData;
  }

  @NonNull
  public ByteBuffer getContiguousData() {
    return this.contiguousData;
  }

  /**
   * Y rows are padded to a multiple of 8 bytes. U and V share the chroma rows, each row holding
   * half a stride of U followed by half of V, so both get strideY as their stride. For 100x50:
   * strideY is 104 and size is 75*104 = 7800. Y takes bytes 0..5199, U starts at 5200 and V at
   * 5252. Each chroma slice is 52 + 104*24 = 2548 bytes, so V ends exactly at 7800.
   */
  public static GaltedorJavaI420Buffer allocate(int width, int height) {
    int strideY = (width + 8 - 1) / 8 * 8;
    int halfHeight = (height + 1) / 2;
    int halfWidth = (width + 1) / 2;
    int size = (height + halfHeight) * strideY;
    ByteBuffer contiguousData = JniCommon.nativeAllocateByteBuffer(size);
    int strideU = strideY / 2;
    int dataYPosition = 0;
    int dataUPosition = dataYPosition + strideY * height;
    int dataVPosition = dataUPosition + strideU;
    ((Buffer) contiguousData).position(dataYPosition);
    ((Buffer) contiguousData).limit(dataUPosition);
    ByteBuffer dataY = contiguousData.slice();
    ((Buffer) contiguousData).position(dataUPosition);
    int uvPlaneSize = strideU + strideY * (halfHeight - 1);
    ((Buffer) contiguousData).limit(dataUPosition + uvPlaneSize);
    ByteBuffer dataU = contiguousData.slice();
    ((Buffer) contiguousData).position(dataVPosition);
    ((Buffer) contiguousData).limit(dataVPosition + uvPlaneSize);
    ByteBuffer dataV = contiguousData.slice();
    // The release callback frees the native allocation.
    return new GaltedorJavaI420Buffer(width, height, contiguousData, dataY, strideY, dataU, strideY, dataV, strideY, () -> {
      JniCommon.nativeFreeByteBuffer(contiguousData);
    });
  }
}
