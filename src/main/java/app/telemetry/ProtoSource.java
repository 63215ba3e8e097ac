/*
 * Produces a protobuf message and reports whether it is enabled and its version.
 */
package app.telemetry;

public interface ProtoSource {
  com.solraren.protobuf.b_2 toProto();

  boolean isEnabled();

  int getVersion();
}
