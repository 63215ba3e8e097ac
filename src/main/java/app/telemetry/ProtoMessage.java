/*
 * Interface exposing a protobuf default instance and an initialization check.
 */
package app.telemetry;

public interface ProtoMessage {

    com.solraren.protobuf.b_2 getDefaultInstanceForType();

    boolean isInitialized();
}
