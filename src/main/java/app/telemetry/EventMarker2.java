/*
 * Declares an empty interface with no members, usable as a type tag.
 */
package app.telemetry;

public interface EventMarker2 {
}
