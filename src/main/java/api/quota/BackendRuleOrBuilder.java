/*
 * Read-only view of a backend rule message. Each string field comes both as a String and as a raw
 * ByteString. It also has three double deadlines, an auth flag, and a path-translation enum given
 * as a raw number and as a typed value.
 */
package api.quota;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BackendRuleOrBuilder extends
    MessageLiteOrBuilder {

  String getAddress();
  ByteString
      getAddressBytes();

  double getDeadline();

  double getMinDeadline();

  double getOperationDeadline();

  String getJwtAudience();
  ByteString
      getJwtAudienceBytes();

  boolean getDisableAuth();

  String getSelector();
  ByteString
      getSelectorBytes();

  int getPathTranslationValue();
  Rule2.PathTranslation getPathTranslation();

  String getProtocol();
  ByteString
      getProtocolBytes();

  Rule2.GrpcEquivalentLiteral getGrpcEquivalentLiteral();
}
