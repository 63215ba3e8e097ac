/*
 * Declares an empty interface; implementing it requires no methods.
 */
package app.telemetry;

public interface Hook {}
