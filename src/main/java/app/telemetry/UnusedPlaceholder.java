/*
 * Empty final class with no fields or methods.
 */
package app.telemetry;

public final class UnusedPlaceholder {
}
