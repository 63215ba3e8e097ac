/*
 * Hands out I420 buffers of one fixed size, allocating up to capacity of them and reusing them
 * afterwards; all access to the list goes through lock. getBuffer returns null for a different
 * size, or when the pool is full and every pooled buffer is in use.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class GaltedorJavaI420BufferPool {
  private final int width;
  private final int height;
  private final int capacity;
  private final List<GaltedorJavaI420Buffer> pool = new ArrayList<>();
  private final Object lock = new Object();
  private static final String TAG = "HpcntJavaI420BufferPool";

  public GaltedorJavaI420BufferPool(int width, int height, int capacity) {
    this.width = width;
    this.height = height;
    this.capacity = capacity;
  }

  @Nullable
  public final GaltedorJavaI420Buffer getBuffer(int width, int height) {
    synchronized (this.lock) {
      if (width == this.width && height == this.height) {
        for (GaltedorJavaI420Buffer b : this.pool) {
          // A buffer is reused when hasOneRef reports true, and it is retained so the caller holds
          // a reference of its own.
          if (b.hasOneRef()) {
            b.retain();
            return b;
          }
        }
        if (this.pool.size() >= this.capacity) {
          Logging.w(TAG, "I420BufferPool is empty. Consider increase its capacity, capacity: " + this.capacity + " , current: " + this.pool.size());
          return null;
        } else {
          GaltedorJavaI420Buffer buffer = GaltedorJavaI420Buffer.allocate(width, height);
          this.pool.add(buffer);
          // The pool keeps the new buffer's first reference; retain adds the caller's.
          buffer.retain();
          return buffer;
        }
      } else {
        Logging.w(TAG, "Unexpected size: expected: width: " + this.width + ", height: " + this.height + " but width: " + width + ", height: " + height);
        return null;
      }
    }
  }

  public final int getCapacity() {
    return capacity;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  public final void release() {
    synchronized (this.lock) {
      // Drops the pool's reference to each buffer and empties the list.
      for (GaltedorJavaI420Buffer b : pool) {
        b.release();
      }
      pool.clear();
    }
  }
}
