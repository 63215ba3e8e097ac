/*
 * Read-only accessors for a metric descriptor's name and description, plus its type as a raw
 * number and an enum.
 */
package api.quota;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MetricDescriptorOrBuilder extends
    MessageLiteOrBuilder {

  String getName();
  ByteString
      getNameBytes();

  String getDescription();
  ByteString
      getDescriptionBytes();

  int getTypeValue();
  MetricDescriptor.Type getType();
}
