/*
 * Lists the two app lifecycle states, background and foreground.
 */
package app.telemetry;

public enum AppLifecycleState {
    BACKGROUND,
    FOREGROUND
}
