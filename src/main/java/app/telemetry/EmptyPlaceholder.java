package app.telemetry;

/**
 * Holds no state or behaviour.
 */
public final class EmptyPlaceholder {
}
