/*
 * Callback whose run method does nothing, usable wherever a callback is required.
 */
package app.telemetry;

public final class EmptyCallback implements Callbacks.Callback {
    @Override
    public final void run() {
    }
}
