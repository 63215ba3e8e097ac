package app.perf.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionNameOrBuilder extends MessageLiteOrBuilder {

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
