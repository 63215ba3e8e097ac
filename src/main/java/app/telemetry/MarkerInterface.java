/*
 * Declares no methods; implementing it only adds the type.
 */
package app.telemetry;

public interface MarkerInterface {
}
