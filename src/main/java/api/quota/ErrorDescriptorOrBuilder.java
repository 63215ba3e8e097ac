/*
 * Read-only accessors for an error descriptor's name, description and value, each as String and as
 * ByteString.
 */
package api.quota;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorDescriptorOrBuilder extends
    MessageLiteOrBuilder {

  String getName();
  ByteString
      getNameBytes();

  String getDescription();
  ByteString
      getDescriptionBytes();

  String getValue();
  ByteString
      getValueBytes();
}
