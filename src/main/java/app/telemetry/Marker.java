/*
 * Empty final class that implements Tagged and adds no members.
 */
package app.telemetry;

public final class Marker implements Tagged {
}
