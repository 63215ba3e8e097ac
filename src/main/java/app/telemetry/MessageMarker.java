package app.telemetry;

/**
 * Marker interface parameterized by a message type.
 */
public interface MessageMarker<MessageType> {
}
