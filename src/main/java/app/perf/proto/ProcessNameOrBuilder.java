package app.perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProcessNameOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();
}
