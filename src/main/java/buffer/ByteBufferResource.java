/*
 * Wraps a ByteBuffer as an eg.Resource. The nested Factory builds one resource per buffer.
 * getBuffer sets the position to zero before returning the same buffer, so each caller starts
 * reading from the beginning.
 */
package buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.annotation.NonNull;

/**
 * 基于{@link ByteBuffer}的{@link eg.Resource}实现。
 */
public class ByteBufferResource implements eg.Resource<ByteBuffer>{

  public final ByteBuffer buffer;

  public ByteBufferResource(ByteBuffer buffer){
    this.buffer = buffer;
  }

  /**
   * position(0) is called through Buffer so it binds to Buffer's method rather than ByteBuffer's
   * override. Only the position is reset; the limit is unchanged, and callers share one buffer
   * whose position advances as they read.
   */
  @Override @NonNull public ByteBuffer getBuffer(){
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override public void recycle(){

  }

  public static class Factory implements eg.Resource.Factory<ByteBuffer>{

    @Override @NonNull public Class<ByteBuffer> getResourceClass(){
      return ByteBuffer.class;
    }

    @NonNull @Override public eg.Resource<ByteBuffer> wrap(ByteBuffer buffer){
      // Each call wraps the given buffer in a new resource without touching its contents.
      return new ByteBufferResource(buffer);
    }
  }
}
