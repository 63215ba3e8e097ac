/*
 * Declares an interface with no members, so implementers need no methods.
 */
package app.telemetry;

public interface SessionHook {

}
