/*
 * Exposes a byte array as a DataResource. The constructor stores whatever ByteUtils.copy returns,
 * get hands out that stored array, and getSize reports its length in bytes.
 */
package buffer;

import bh.ByteUtils;

import gg.DataResource;

import androidx.annotation.NonNull;

public class ByteArrayResource implements DataResource<byte[]>{

  public final byte[] data;

  public ByteArrayResource(byte[] data){
    this.data =ByteUtils.copy(data);
  }

  /**
   * Returns the stored field itself, so every caller shares one array.
   */
  @NonNull @Override public byte[] get(){
    return data;
  }

  @NonNull @Override public Class<byte[]> getResourceClass(){
    return byte[].class;
  }

  @Override public int getSize(){
    return data.length;
  }

  @Override public void recycle(){

  }
}
